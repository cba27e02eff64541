package cn.talnerex.moment.activity.message;

class SendEmptyEventSubscriber extends cn.a.b.b.a_2 {
    final SendActivity$$SubRegister register;

    SendEmptyEventSubscriber(SendActivity$$SubRegister register, SendActivity target, String methodName) {
        super(target, methodName);
        this.register = register;
    }

    @Override
    protected void a(Object o, cn.a.b.a_2 event) {
        this.handleEvent((SendActivity) o, event);
    }

    protected void handleEvent(SendActivity target, cn.a.b.a_2 event) {
        // The event's contents are ignored; any match reloads friends.
        target.loadFriends();
    }

    /**
     * Matches only events with no arguments, whether the array is null or empty.
     */
    @Override
    public boolean a(cn.a.b.a_2 event) {
        Object[] args = event.b();

        return args == null || args.length == 0;
    }
}
