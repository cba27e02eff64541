package cn.talnerex.moment.activity.friend;

/**
 * Reloads the friends when an event carries no arguments.
 */
class FriendRefreshSubscriber extends cn.a.b.b.a_2 {

    final FriendActivity$$SubRegister register;

    FriendRefreshSubscriber(FriendActivity$$SubRegister register, FriendActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void a(final Object target, cn.a.b.a_2 event) {
        onRefresh((FriendActivity) target, event);
    }

    protected void onRefresh(FriendActivity target, cn.a.b.a_2 event) {
        target.loadFriends();
    }

    /**
     * Matches only a null or empty array, so it stays apart from the one-argument subscribers.
     */
    @Override
    public boolean a(cn.a.b.a_2 event) {
        return event.b() == null || event.b().length == 0;
    }
}
