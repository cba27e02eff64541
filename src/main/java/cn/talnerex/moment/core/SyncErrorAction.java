package cn.talnerex.moment.core;

/**
 * Error handler of the contact sync chain; it passes the Throwable to handleError, which clears
 * the stored token and then retries or resets.
 */
final class SyncErrorAction implements f.c.b_2 {
  private final ContactSyncManager manager;

  private SyncErrorAction(ContactSyncManager manager) {
    this.manager = manager;
  }

  public static f.c.b_2 create(ContactSyncManager manager) {
    return new SyncErrorAction(manager);
  }

  @Override public void a(Object throwable) {
    manager.handleError((Throwable) throwable);
  }
}
