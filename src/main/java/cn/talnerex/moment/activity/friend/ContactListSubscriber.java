package cn.talnerex.moment.activity.friend;

/**
 * Passes events that carry exactly one ContactSyncEvent to
 * ContactListActivity.loadOnContactSyncUpdate.
 */
class ContactListSubscriber extends cn.a.b.subscriber.Subscriber {

    final ContactListActivity$$SubRegister register;

    ContactListSubscriber(ContactListActivity$$SubRegister register, ContactListActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void handleEvent(final Object target, cn.event.bus.Event event) {
        onItemSelected((ContactListActivity) target, event);
    }

    /**
     * The cast and the index 0 rely on a(event) having matched first.
     */
    protected void onItemSelected(ContactListActivity target, cn.event.bus.Event event) {
        target.loadOnContactSyncUpdate((cn.talnerex.moment.common.event.ContactSyncEvent) event.b()[0]);
    }

    /**
     * True only for a single ContactSyncEvent element. A null array, an empty one or one with more
     * elements is rejected.
     */
    @Override
    public boolean accepts(cn.event.bus.Event event) {
        Object[] args = event.b();
        return args != null && args.length == 1 && args[0] instanceof cn.talnerex.moment.common.event.ContactSyncEvent;
    }
}
