package cn.talnerex.moment.core;

/**
 * Second step of a first-run sync: ignores the value from LoadContactsFunc and returns the
 * operation source from fetchContacts, using the reset flag captured at creation.
 */
final class SyncFunc implements f.c.f_2 {

  private final ContactSyncManager manager;
  private final boolean reset;

  private SyncFunc(ContactSyncManager manager, boolean reset) {
    this.manager = manager;
    this.reset = reset;
  }

  public static f.c.f_2 create(ContactSyncManager manager, boolean reset) {
    return new SyncFunc(manager, reset);
  }

  @Override public Object a(Object o) {
    return manager.fetchContacts(reset, o);
  }
}
