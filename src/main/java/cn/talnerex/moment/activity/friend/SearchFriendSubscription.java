package cn.talnerex.moment.activity.friend;

/**
 * Calls onFriendAdded() on the target activity when a matching event arrives.
 */
class SearchFriendSubscription extends cn.a.b.subscriber.Subscriber {
    final SearchFriendActivity$$SubRegister register;

    SearchFriendSubscription(SearchFriendActivity$$SubRegister register, SearchFriendActivity target, String methodName) {
        super(target, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object target, cn.event.bus.Event event) {
        onSearchSuccess((SearchFriendActivity) target, event);
    }

    protected void onSearchSuccess(SearchFriendActivity target, cn.event.bus.Event event) {
        target.onFriendAdded();
    }

    // Only events without arguments are handled
    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // A null argument array counts the same as an empty one.
        return event.b() == null || event.b().length == 0;
    }
}
