package cn.talnerex.moment.core;

import cn.talnerex.moment.core.database.dao.ContactDao;

import java.util.concurrent.Callable;

/**
 * Binds a SyncResult and DAO to the manager so handleSyncResult can run applyOperations inside
 * callInTx. Per-contact errors are caught in applyOperations, while an exception from the
 * transaction itself reaches handleSyncResult, which sets retryPending.
 */
final class SaveContactsCallable implements Callable {
  private final ContactSyncManager manager;
  private final SyncResult syncResult;
  private final ContactDao contactDao;

  private SaveContactsCallable(ContactSyncManager manager, SyncResult syncResult, ContactDao contactDao) {
    this.manager = manager;
    this.syncResult = syncResult;
    this.contactDao = contactDao;
  }

  public static Callable create(ContactSyncManager manager, SyncResult syncResult, ContactDao contactDao) {
    return new SaveContactsCallable(manager, syncResult, contactDao);
  }

  @Override public Object call() {
    return manager.applyOperations(syncResult, contactDao);
  }
}
