/*
 * Event-bus subscriber that reloads ContactListActivity's contacts through loadContact for each
 * event that passes accepts.
 */
package cn.talnerex.moment.activity.friend;

class ContactListRefreshSubscriber extends cn.a.b.subscriber.Subscriber {

    final ContactListActivity$$SubRegister register;

    ContactListRefreshSubscriber(ContactListActivity$$SubRegister register, ContactListActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void handleEvent(final Object target, cn.event.bus.Event event) {
        onRefresh((ContactListActivity) target, event);
    }

    protected void onRefresh(ContactListActivity target, cn.event.bus.Event event) {
        target.loadContact();
    }

    @Override
    public boolean accepts(cn.event.bus.Event event) {
        // Only a null or empty array passes, so an event carrying any element, such as a
        // one-element UserInfo array, is rejected here.
        return event.b() == null || event.b().length == 0;
    }
}
