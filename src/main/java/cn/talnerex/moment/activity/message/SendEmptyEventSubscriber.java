/*
 * Event-bus subscriber for events without arguments: accepts returns true when event.b() is null
 * or empty, and handling such an event calls loadFriends on the SendActivity.
 */
package cn.talnerex.moment.activity.message;

class SendEmptyEventSubscriber extends cn.a.b.subscriber.Subscriber {
    final SendActivity$$SubRegister register;

    SendEmptyEventSubscriber(SendActivity$$SubRegister register, SendActivity target, String methodName) {
        super(target, methodName);
        this.register = register;
    }

    @Override
    protected void handleEvent(Object o, cn.event.bus.Event event) {
        // The cast makes Java pick the SendActivity overload, so this call does not recurse into
        // itself.
        this.handleEvent((SendActivity) o, event);
    }

    protected void handleEvent(SendActivity target, cn.event.bus.Event event) {
        target.loadFriends();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        Object[] args = event.b();

        return args == null || args.length == 0;
    }
}
