/*
 * Receives a value through a(Object), casts it to a raw List and hands it to
 * ContactListActivity.setContacts. create builds a fresh instance for each activity.
 */
package cn.talnerex.moment.activity.friend;

import java.util.List;

final class ContactListConsumer implements f.c.b_2 {
  private final ContactListActivity activity;

  private ContactListConsumer(ContactListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object list) {
    activity.setContacts((List) list);
  }

  public static f.c.b_2 create(ContactListActivity activity) {
    return new ContactListConsumer(activity);
  }
}
