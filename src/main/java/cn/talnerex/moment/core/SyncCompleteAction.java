package cn.talnerex.moment.core;

/**
 * Completion handler of the contact sync chain; it calls onSyncComplete, which either retries or
 * posts COMPLETED.
 */
final class SyncCompleteAction implements f.c.a_2 {

  private final ContactSyncManager manager;

  private SyncCompleteAction(ContactSyncManager manager) {
    this.manager = manager;
  }

  public static f.c.a_2 create(ContactSyncManager manager) {
    return new SyncCompleteAction(manager);
  }

  @Override public void a() {
    manager.onSyncComplete();
  }
}
