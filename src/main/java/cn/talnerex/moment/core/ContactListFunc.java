package cn.talnerex.moment.core;

import java.util.List;

/**
 * Uploads one list of operations and yields the matching SyncResult.
 */
final class ContactListFunc implements f.c.f_2 {

  private final ContactSyncManager manager;

  private ContactListFunc(ContactSyncManager manager) {
    this.manager = manager;
  }

  public static f.c.f_2 create(ContactSyncManager manager) {
    return new ContactListFunc(manager);
  }

  @Override public Object a(Object list) {
    return manager.uploadOperations((List<ContactSyncOperation>) list);
  }
}
