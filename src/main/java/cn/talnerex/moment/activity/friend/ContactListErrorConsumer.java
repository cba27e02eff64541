/*
 * Casts the value given to a(Object) to Throwable and passes it to the instance method handleError
 * of its own ContactListActivity. Unlike AddFriendErrorConsumer, it is per activity rather than
 * shared.
 */
package cn.talnerex.moment.activity.friend;

final class ContactListErrorConsumer implements f.c.b_2 {
  private final ContactListActivity activity;

  private ContactListErrorConsumer(ContactListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object o) {
    activity.handleError((Throwable) o);
  }

  public static f.c.b_2 create(ContactListActivity activity) {
    return new ContactListErrorConsumer(activity);
  }
}
