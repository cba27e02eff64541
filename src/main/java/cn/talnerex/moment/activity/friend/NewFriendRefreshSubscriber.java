package cn.talnerex.moment.activity.friend;

/**
 * Calls refresh on the activity when an event carries no arguments.
 */
class NewFriendRefreshSubscriber extends cn.a.b.b.a_2 {

    final NewFriendActivity$$SubRegister register;

    NewFriendRefreshSubscriber(NewFriendActivity$$SubRegister register, NewFriendActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void a(final Object target, cn.a.b.a_2 event) {
        onRefresh((NewFriendActivity) target, event);
    }

    protected void onRefresh(NewFriendActivity target, cn.a.b.a_2 event) {
        target.refresh();
    }

    /**
     * Matches only a null or empty array, so it stays apart from the one-argument subscribers.
     */
    @Override
    public boolean a(cn.a.b.a_2 event) {
        return event.b() == null || event.b().length == 0;
    }
}
