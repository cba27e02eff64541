/*
 * Event-bus subscriber bound to a ContactListActivity: accepts filters each event by the array
 * from event.b(), and handleEvent casts the target to ContactListActivity and delegates to
 * onContactSelected, which reads element 0.
 */
package cn.talnerex.moment.activity.friend;

/**
 * Passes events that carry exactly one UserInfo to ContactListActivity.onUserInfoUpdate.
 */
class ContactItemSubscriber extends cn.a.b.subscriber.Subscriber {

    final ContactListActivity$$SubRegister register;

    ContactItemSubscriber(ContactListActivity$$SubRegister register, ContactListActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void handleEvent(final Object target, cn.event.bus.Event event) {
        onContactSelected((ContactListActivity) target, event);
    }

    protected void onContactSelected(ContactListActivity target, cn.event.bus.Event event) {
        // Reads element 0 with no check of its own; only arrays that pass accepts are sure to hold
        // a UserInfo there, and an empty array would throw ArrayIndexOutOfBoundsException.
        target.onUserInfoUpdate((cn.talnerex.moment.model.UserInfo) event.b()[0]);
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        Object[] args = event.b();
        return args != null && args.length == 1 && args[0] instanceof cn.talnerex.moment.model.UserInfo;
    }
}
