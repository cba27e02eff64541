/*
 * Event-bus subscriber that reloads FriendActivity's list through loadFriendListFromLocal for each
 * event passing accepts.
 */
package cn.talnerex.moment.activity.friend;

class FriendRefreshSubscriber extends cn.a.b.subscriber.Subscriber {

    final FriendActivity$$SubRegister register;

    FriendRefreshSubscriber(FriendActivity$$SubRegister register, FriendActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void handleEvent(final Object target, cn.event.bus.Event event) {
        onRefresh((FriendActivity) target, event);
    }

    protected void onRefresh(FriendActivity target, cn.event.bus.Event event) {
        target.loadFriendListFromLocal();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // Only a null or empty array passes, so an event carrying any element, such as a
        // one-element UserInfo array, is rejected and causes no reload.
        return event.b() == null || event.b().length == 0;
    }
}
