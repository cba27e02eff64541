package cn.talnerex.moment.core;

/**
 * Result handler of the contact sync chain: casts each value to SyncResult and passes it to
 * handleSyncResult.
 */
final class SyncResultAction implements f.c.b_2 {
  private final ContactSyncManager manager;

  private SyncResultAction(ContactSyncManager manager) {
    this.manager = manager;
  }

  public static f.c.b_2 create(ContactSyncManager manager) {
    return new SyncResultAction(manager);
  }

  @Override public void a(Object t) {
    manager.handleSyncResult((SyncResult) t);
  }
}
