/*
 * Keeps the local contact table in step with the device address book and the server, using a sync
 * token stored in SharedPreferences. sync checks permission and the stored token. On the first run
 * for an account it copies the phone's contacts into the table (queryPhoneContacts, saveContacts)
 * and then turns the table into ContactSyncOperation items (buildOperations); later runs start
 * from the table. uploadOperations advances the token and uploads the items, handleSyncResult
 * applies the server's answer in one transaction via applyOperations, and handleError and
 * onSyncComplete decide whether to retry. Most reads and writes of the shared sync state happen
 * under lock.
 */
package cn.talnerex.moment.core;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.common.event.ContactSyncEvent;
import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.core.database.dao.ContactDao$Properties;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.event.UpdateStatus;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.model.FriendNotification;
import cn.talnerex.moment.util.PinyinUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.talnerex.moment.util.io.CursorCloser;

import java.util.List;

/**
 * 联系人管理类
 */
public class ContactSyncManager {

  /**
   * Preference key for the last uploaded sync token; -1 is used throughout to mean no token is
   * stored.
   */
  private static final String syncToken = "contacts_sync_token";

  private final Context context;
  private final SharedPreferences prefs;

  private final Object lock = new Object();
  /**
   * Cached copy of the stored token. sync reloads it from prefs on each call, and updateSyncToken
   * increments it before each upload, so -1 becomes 0 on the first upload.
   */
  private long syncTokenValue = -1;
  /**
   * Sent with each upload. It is RESET when the caller's token is ahead of the stored one, and
   * INCREMENTAL otherwise or after a handled result.
   */
  private SyncMode mode = SyncMode.RESET;

  /**
   * True from when sync starts a chain until the chain errors or completes; while it is true and
   * the account was already queried, a non-forced sync starts nothing new.
   */
  private boolean syncing;
  /**
   * Set by a failed response, a failed transaction or a per-contact error; onSyncComplete then
   * retries instead of posting COMPLETED.
   */
  private boolean retryPending;
  /**
   * Retries since the last success or reset. retrySync proceeds while this is at most 5, so counts
   * 0 through 5 allow six retries.
   */
  private int retryCount;
  /**
   * Handle of the running chain, kept so a forced sync or reset can call b() on it.
   */
  private f.m subscription;
  /**
   * Accounts whose device contacts have been read by queryPhoneContacts; an account is only marked
   * when the content query returned a cursor.
   */
  private final SparseBooleanArray syncedAccounts = new SparseBooleanArray();

  private final int accountId;
  private final ContactDao contactDao;

  public ContactSyncManager(Context context, int accountId, ContactDao contactDao,
                            SharedPreferences prefs) {
    this.context = context.getApplicationContext();
    this.accountId = accountId;
    this.contactDao = contactDao;
    this.prefs = prefs;
  }

  /**
   * Stores the flag that sync checks first; while it is false, every sync returns at once even if
   * the system permission is granted.
   */
  public void savePermissionState(boolean hasPermission) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("has_read_contact_permission", hasPermission);
    editor.apply();
  }

  /**
   * Passes the cached token; a cached -1 becomes 0 inside sync.
   */
  public void syncContacts(boolean ignoreState) {
    sync(syncTokenValue, ignoreState);
  }

  public void sync(long token, boolean ignoreState) {
    // Both the stored flag and the runtime READ_CONTACTS permission are required; otherwise
    // nothing runs and no event is posted.
    if (!prefs.getBoolean("has_read_contact_permission", false) ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
      return;
    }

    // A negative token is treated as 0, so the -1 no-token value is never compared as a caller
    // token.
    token = Math.max(token, 0);

    //同步联系人
    synchronized (lock) {
      // Reloaded on every call, since handleError may have removed the stored token or
      // updateSyncToken may have advanced it.
      syncTokenValue = prefs.getLong(syncToken, -1);
      boolean queried = syncedAccounts.get(accountId, false);
      // Skips when not forced, the device contacts were already read, a token is stored, and the
      // caller's token equals it. For example, with stored 3, token 3 returns here, while token 4
      // continues with reset.
      if (!ignoreState && queried && syncTokenValue != -1 && token == syncTokenValue) {
        return;
      }

      // A caller token ahead of the stored one, including the case where nothing is stored (-1 <
      // 0), means a full RESET upload; an equal or lower token means INCREMENTAL.
      boolean reset = syncTokenValue < token;
      mode = reset ? SyncMode.RESET : SyncMode.INCREMENTAL;

      // A chain starts when forced, when contacts were never read, or when none is running. A
      // non-forced call while a chain runs only changes mode above.
      if (ignoreState || !queried || !syncing) {

        // A forced call replaces a running chain, calling b() on the old subscription first.
        if (syncing && subscription != null) subscription.b();
        syncing = true;
        // Clears the retry flag for the new run; retryCount is kept, so forced retries stay
        // counted.
        retryPending = false;

        f.c_2<ContactSyncOperation> queryOperations;
        // On the first run the chain reads the device address book into the table and then builds
        // operations from it; later runs build operations straight from the table.
        if (ignoreState || !queried) {
          queryOperations =
              f.c_2.b(context).d(LoadContactsFunc.create(this)).c(SyncFunc.create(this, reset));
        } else {
          queryOperations = createOperations(reset);
        }

        // The operations pass through a(50), are uploaded via ContactListFunc, and then go to
        // handleSyncResult for each result, handleError on error and onSyncComplete at the end.
        subscription = queryOperations.a(50)
            .b(SchedulerUtils.getAppScheduler())
            .c(ContactListFunc.create(this))
            .a(SchedulerUtils.getAppScheduler())
            .a(SyncResultAction.create(this), SyncErrorAction.create(this), SyncCompleteAction.create(this));
      }
    }
  }

  /**
   * Chain step run only for its side effect; the context argument is not read and the result is
   * null.
   */
  Object loadContacts(Context context) {
    queryPhoneContacts();
    return null;
  }

  /**
   * Ignores the incoming value and builds operations from the table once loading has finished.
   */
  f.c_2 fetchContacts(boolean reset, Object type) {
    return createOperations(reset);
  }

  /**
   * 处理联系人检查响应消息
   */
  void handleSyncResult(SyncResult syncResult) {
    // A failed response marks a retry and stops. A successful one with no data returns without
    // changing anything, not even mode.
    Response<SyncResponse> response = syncResult.response;

    synchronized (lock) {
      if (!response.isSuccess()) {
        retryPending |= true;
        return;
      }

      SyncResponse rawResponse = response.getData();
      if (rawResponse == null) {
        return;
      }
    }

    // Saving runs in one transaction through SaveContactsCallable. On success an UPDATE
    // ContactSyncEvent is posted; on an exception retryPending is set and no event is posted.
    ContactDao contactDao = this.contactDao;
    try {
      contactDao.getSession().callInTx(SaveContactsCallable.create(this, syncResult, contactDao));
      MomentApplication.getComponent().getUserRepository().postEvent(new Object[]{new ContactSyncEvent(UpdateStatus.UPDATE)});
    } catch (Exception e) {
      synchronized (lock) {
        retryPending |= true;
      }
    }

    // Reached after both a successful save and a failed transaction, so later uploads in this
    // chain go as INCREMENTAL.
    mode = SyncMode.INCREMENTAL;
  }

  /**
   * 按同步结果保存新联系人，删除已同步的联系人
   */
  Object applyOperations(SyncResult syncResult, ContactDao contactDao) {
    // Walks the batch in order. A contact with sync <= 0 gets a pinyin search key, the server user
    // id for its number (0 when absent), the server time and sync 1, and is passed to
    // contactDao.c. It also gets a FriendNotification when the id is positive and
    // key_clear_new_friend is unset. An exception on one contact sets retryPending and the loop
    // goes on to the next.
    int index = 0;
    b.a.a.c.d_2<Contact> queryBuilder = null;
    for (ContactSyncOperation operation : syncResult.operations) {

      Contact contact = operation.contact;

      try {
        if (contact.getSync() <= 0) {

          contact.setSearchKey(PinyinUtils.getPinyinInitials(contact.getName()));

          // findUserId returns 0 when the response has no entry for this number, and then no
          // notification is created.
          int userId = syncResult.response.getData().findUserId(contact.getPhoneNumber());
          contact.setUserId(userId);
          contact.setTimeStamp(TimeUtils.getServerTime());
          contact.setSync(1);

          contactDao.c(contact);
          if (!prefs.getBoolean("key_clear_new_friend", false) && userId > 0) {
            DatabaseComponent component = SessionManager.getCore().getDatabaseComponent();
            FriendNotification notification = new FriendNotification();
            notification.setUserId(userId);
            notification.setContent("");
            notification.setContactName("");
            notification.setName("");
            notification.setPhoneNumber("");
            notification.setReason("");
            notification.setTimeStamp(TimeUtils.getServerTime());
            component.getFriendNotificationDao().c(notification);
          }
          ++index;
          continue;
        }

        // The query is built for the first already-synced contact; later contacts rebind parameter
        // 0 to their own number instead of building a new query.
        if (queryBuilder == null) {
          queryBuilder = contactDao.l()
              .a(ContactDao$Properties.phoneNumberProperty.eq(contact.getPhoneNumber()))
              .b();
        } else {
          queryBuilder.a(0, contact.getPhoneNumber());
        }

        queryBuilder.b();
      } catch (Exception e) {
        synchronized (lock) {
          retryPending |= true;
        }
        continue;
      }

      ++index;
    }
    return null;
  }

  void handleError(Throwable e) {
    synchronized (lock) {
      // The token was stored before the upload that failed: without it the next sync uploads again.
      clearSyncToken(accountId);
      subscription = null;
      syncing = false;
      retryPending |= true;
      // retryPending was just set, so retrySync runs syncContacts(true). Once retryCount is past
      // 5, reset clears the flags and the cached token instead.
      if (!retrySync()) reset();
    }
  }

  final void onSyncComplete() {
    // If a retry is pending, another forced sync runs; otherwise the retry counter restarts and a
    // COMPLETED event is posted.
    synchronized (lock) {
      subscription = null;
      syncing = false;
      if (retryPending) {
        retrySync();
      } else {
        retryCount = 0;
        MomentApplication.getComponent().getUserRepository().postEvent(new Object[]{new ContactSyncEvent(UpdateStatus.COMPLETED)});
      }
    }
  }

  /**
   * For an account id above 0, increments the cached token and stores it, so a cached 3 stores and
   * uploads 4. For any other id the token stays as it is.
   */
  private void updateSyncToken() {
    synchronized (lock) {
      if (accountId > 0) {
        SharedPreferences prefs = SessionManager.getInstance(context).getUserPrefs(accountId);
        prefs.edit().putLong(syncToken, ++syncTokenValue).apply();
      }
    }
  }

  private boolean retrySync() {
    boolean retry = false;
    synchronized (lock) {
      // Counts 0 through 5 pass and 6 stops. syncContacts(true) re-enters this same lock, which
      // Java allows because monitors are reentrant.
      if (retryCount <= 5) {
        ++retryCount;
        syncContacts(true);
        retry = true;
      }
    }
    return retry;
  }

  /**
   * Puts the manager back in its initial state: no cached token, RESET mode, no retries, and a
   * running chain's subscription gets b() and is dropped. The stored preference token is left
   * untouched.
   */
  public void reset() {
    synchronized (lock) {
      syncing = false;
      retryPending = false;
      syncTokenValue = -1;
      retryCount = 0;
      mode = SyncMode.RESET;

      if (subscription != null) {
        subscription.b();
        subscription = null;
      }
    }
  }

  /**
   * Removes the stored token, so the next sync reloads -1 and uploads in RESET mode for any caller
   * token.
   */
  static void clearSyncToken(int accountId) {
    SessionManager.getDefaultInstance()
        .getUserPrefs(accountId)
        .edit()
        .remove(syncToken)
        .apply();
  }

  /**
   * Order matters: saveContacts reads the contact id at index 0, the display name at 1 and the
   * phone number (DATA1) at 2.
   */
  private static final String[] projection = new String[]{
      ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
      ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.Phone.DATA1};

  /**
   * 查询设备通信录
   */
  private void queryPhoneContacts() {
    ContactDao contactDao = this.contactDao;

    contactDao.l()
        .a(ContactDao$Properties.syncProperty.eq(0))
        .b()
        .b();

    // Reads every phone row of the device address book. A null cursor leaves the account unmarked,
    // so the next sync reads again.
    Cursor cursor = context.getContentResolver()
        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);

    if (cursor != null) {
      // The user's own number becomes syncKey, so saveContacts skips it.
      String syncKey = SessionManager.getDefaultInstance().getUser().getPhoneNumber();
      // One Contact object is reused for every row, with sync 0 marking it as not yet uploaded.
      Contact contact = new Contact();
      contact.setSync(0);
      try {
        contactDao.getSession()
            .callInTx(ReadContactsCallable.create(cursor, syncKey, contact, contactDao));
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        CursorCloser.close(cursor);
      }

      // The account is marked even when the transaction threw; only a null cursor skips this.
      synchronized (lock) {
        syncedAccounts.put(accountId, true);
      }
    }
  }

  /**
   * 保存联系人至数据库
   */
  static Object saveContacts(Cursor cursor, String syncKey, Contact contact, ContactDao contactDao) {
    // Rows without a number, or whose cleaned number is empty or equals syncKey, are skipped. An
    // error on one row is swallowed, so the remaining rows are still saved.
    while (cursor.moveToNext()) {
      String phoneNumber = cursor.getString(2);

      if (!StringUtils.isEmpty(phoneNumber)) {

        // Strips spaces, parentheses, hyphens and underscores: "(010) 123-45_6" becomes
        // "010123456".
        phoneNumber = phoneNumber.replaceAll("[ \\(\\)\\-_]+", "");

        if (StringUtils.isEmpty(phoneNumber) ||
            StringUtils.equalsNullSafe(syncKey, phoneNumber)) {
          continue;
        }

        // Each of these fields is overwritten for every row on the shared Contact, with the id
        // taken from CONTACT_ID; sync stays 0 as the caller set it.
        contact.setId(cursor.getInt(0));
        contact.setName(cursor.getString(1));
        contact.setPhoneNumber(phoneNumber);
        contact.setTimeStamp(TimeUtils.getServerTime());
        contact.setSearchKey(PinyinUtils.getPinyinInitials(contact.getName()));

        try {
          contactDao.c(contact);
        } catch (Exception ignored) {
        }
      }
    }
    return null;
  }

  /**
   * 创建同步任务
   */
  private f.c_2<ContactSyncOperation> createOperations(boolean reset) {
    return f.c_2.a(ContactsQueryAction.create(this, reset));
  }

  /**
   * Returns at once if subscriber.c() is true. Otherwise it emits one operation per row of
   * queryContactsCursor, with op type 2 when the contact's sync is above 0 and 1 otherwise, then
   * calls a_() after the last row or a(e) on any exception. The cursor is closed in every case.
   */
  void buildOperations(boolean reset, f.l subscriber) {
    if (subscriber.c()) return;

    ContactDao contactDao = this.contactDao;
    Cursor cursor = null;
    try {
      if (reset) {
        contactDao.l()
            .a(ContactDao$Properties.syncProperty.eq(1))
            .b()
            .b();
      }

      cursor = contactDao.queryContactsCursor();
      while (cursor.moveToNext()) {
        ContactSyncOperation operation = new ContactSyncOperation();
        operation.contact = contactDao.readEntity(cursor, 0);
        operation.opType = operation.contact.getSync() > 0 ? 2 : 1;
        operation.phoneNumber = operation.contact.getPhoneNumber();
        subscriber.a(operation);
      }
      subscriber.a_();
    } catch (Exception e) {
      subscriber.a(e);
    } finally {
      CursorCloser.close(cursor);
    }
  }

  /**
   * 上传同步联系任务
   */
  f.c_2<SyncResult> uploadOperations(List<ContactSyncOperation> operations) {
    // The token is advanced before the upload is built, so the upload carries the new value
    // together with the current mode. The response is wrapped with this same list into a
    // SyncResult so applyOperations can pair the operations with the server's answer.
    synchronized (lock) {
      updateSyncToken();
      return AppComponent.getInstance().getUserRepository()
          .uploadContacts(syncTokenValue, operations, mode)
          .d(SyncResultFunc.create(operations));
    }
  }

  static SyncResult toSyncResult(List operations, Response rawResponse) {
    return new SyncResult(operations, rawResponse);
  }
}
