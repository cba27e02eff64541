package cn.talnerex.moment.core;

import android.content.Context;

/**
 * First step of a first-run sync: receives the context and calls loadContacts, which reads the
 * address book into the table and returns null.
 */
final class LoadContactsFunc implements f.c.f_2 {

  private final ContactSyncManager manager;

  private LoadContactsFunc(ContactSyncManager manager) {
    this.manager = manager;
  }

  public static f.c.f_2 create(ContactSyncManager manager) {
    return new LoadContactsFunc(manager);
  }

  @Override public Object a(Object context) {
    return manager.loadContacts((Context) context);
  }
}
