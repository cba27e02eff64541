package cn.talnerex.moment.core;

import android.database.Cursor;

import cn.talnerex.moment.core.database.dao.ContactDao;
import cn.talnerex.moment.model.Contact;

import java.util.concurrent.Callable;

/**
 * Carries the cursor, syncKey, shared Contact and DAO from queryPhoneContacts into a transaction
 * callable. call runs ContactSyncManager.saveContacts over the whole cursor, so all address-book
 * rows are saved within one callInTx. The cursor is closed by queryPhoneContacts, not here.
 */
final class ReadContactsCallable implements Callable {
  private final Cursor cursor;
  private final String syncKey;
  private final Contact contact;
  private final ContactDao contactDao;

  private ReadContactsCallable(Cursor cursor, String s, Contact contact, ContactDao contactDao) {
    this.cursor = cursor;
    this.syncKey = s;
    this.contact = contact;
    this.contactDao = contactDao;
  }

  public static Callable create(Cursor cursor, String s, Contact contact, ContactDao contactDao) {
    return new ReadContactsCallable(cursor, s, contact, contactDao);
  }

  @Override public Object call() {
    return ContactSyncManager.saveContacts(cursor, syncKey, contact, contactDao);
  }
}
