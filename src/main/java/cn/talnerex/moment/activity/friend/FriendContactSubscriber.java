/*
 * Event-bus subscriber bound to a FriendActivity: accepts checks the array from event.b(), and
 * handleEvent casts the target to FriendActivity and delegates to onContactSelected, which reads
 * element 0.
 */
package cn.talnerex.moment.activity.friend;

/**
 * Passes events that carry exactly one UserInfo to FriendActivity.onUserInfoUpdate.
 */
class FriendContactSubscriber extends cn.a.b.subscriber.Subscriber {

    final FriendActivity$$SubRegister register;

    FriendContactSubscriber(FriendActivity$$SubRegister register, FriendActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void handleEvent(final Object target, cn.event.bus.Event event) {
        onContactSelected((FriendActivity) target, event);
    }

    protected void onContactSelected(FriendActivity target, cn.event.bus.Event event) {
        // No bounds or type check here; only arrays that pass accepts are sure to hold a UserInfo
        // at index 0, and an empty array would throw ArrayIndexOutOfBoundsException.
        target.onUserInfoUpdate((cn.talnerex.moment.model.UserInfo) event.b()[0]);
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        Object[] args = event.b();
        return args != null && args.length == 1 && args[0] instanceof cn.talnerex.moment.model.UserInfo;
    }
}
