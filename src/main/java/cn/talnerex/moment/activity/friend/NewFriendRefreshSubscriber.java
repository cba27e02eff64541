/*
 * Event-bus subscriber for NewFriendActivity; handleEvent casts the target and calls onRefresh for
 * each event passing accepts.
 */
package cn.talnerex.moment.activity.friend;

/**
 * Calls updateReadCountAndLoadData on the activity when an event carries no arguments.
 */
class NewFriendRefreshSubscriber extends cn.a.b.subscriber.Subscriber {

    final NewFriendActivity$$SubRegister register;

    NewFriendRefreshSubscriber(NewFriendActivity$$SubRegister register, NewFriendActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void handleEvent(final Object target, cn.event.bus.Event event) {
        onRefresh((NewFriendActivity) target, event);
    }

    protected void onRefresh(NewFriendActivity target, cn.event.bus.Event event) {
        target.updateReadCountAndLoadData();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // Only a null or empty array passes, so an event carrying any element, such as the
        // one-element UserInfo array, is left to other handling and triggers no refresh here.
        return event.b() == null || event.b().length == 0;
    }
}
