package cn.talnerex.moment.activity.friend;

/**
 * Reloads the contacts when an event carries no arguments.
 */
class ContactListRefreshSubscriber extends cn.a.b.b.a_2 {

    final ContactListActivity$$SubRegister register;

    ContactListRefreshSubscriber(ContactListActivity$$SubRegister register, ContactListActivity target, String callbackName) {
        super(target, callbackName);
        this.register = register;
    }

    @Override
    protected void a(final Object target, cn.a.b.a_2 event) {
        onRefresh((ContactListActivity) target, event);
    }

    protected void onRefresh(ContactListActivity target, cn.a.b.a_2 event) {
        target.loadContacts();
    }

    /**
     * Matches only a null or empty array, so it never overlaps with the subscribers that take one
     * argument.
     */
    @Override
    public boolean a(cn.a.b.a_2 event) {
        return event.b() == null || event.b().length == 0;
    }
}
