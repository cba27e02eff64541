/*
 * Stores address-book contacts in the contact table, whose primary key is the pair (phone_number,
 * sync), so a number can appear once per sync value. With no single key column, the key methods
 * return null and the key type is Void. The custom queries join the friends and BLACK_USER tables
 * to flag each contact, and the finders only consider rows with sync = 1.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.Contact;
import cn.talnerex.moment.util.io.CursorCloser;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "contact".
 */
public class ContactDao extends b.a.a.a_2<Contact, Void> {

    public static final String TABLENAME = "contact";

    public ContactDao(DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "contact (" +
                "contact_id INTEGER NOT NULL DEFAULT 0, " + // 0: id
                "name TEXT, " + // 1: name
                "phone_number TEXT NOT NULL, " + // 2: phoneNumber
                "sync INTEGER NOT NULL DEFAULT 0, " + // 3: sync
                "user_id INTEGER NOT NULL DEFAULT 0, " + // 4: userId
                "search_key TEXT, " + // 5: searchKey
                "timestamp INTEGER NOT NULL DEFAULT 0, " + // 6: timeStamp
                "PRIMARY KEY (phone_number, sync));");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"contact\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Contact entity) {
        // Clearing first leaves a null name or search key as NULL instead of the last bound
        // entity's values.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // phone_number is NOT NULL, so a null number left unbound here makes the insert fail with
        // a constraint error.
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }
        stmt.bindLong(4, entity.getSync());
        stmt.bindLong(5, entity.getUserId());
 
        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(6, searchKey);
        }
        stmt.bindLong(7, entity.getTimeStamp());
    }

    /** @inheritdoc */
    public Void readKey(Cursor cursor, int offset) {
        // The composite primary key has no single column to read as a key.
        return null;
    }

    /** @inheritdoc */
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // NULL numeric columns become 0, matching their DEFAULT 0 in the schema; phone_number is
        // read without a null check because the column is NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? 0L : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNumber(cursor.getString(offset + 2));
        entity.setSync(cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3));
        entity.setUserId(!cursor.isNull(offset + 4) ? cursor.getInt(offset + 4) : 0);
        entity.setSearchKey(!cursor.isNull(offset + 5) ? cursor.getString(offset + 5) : null);
        entity.setTimeStamp(!cursor.isNull(offset + 6) ? cursor.getLong(offset + 6) : 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Contact entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Contact entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Groups rows by phone_number and keeps only numbers that have exactly one row. For example, a
     * number stored with both sync 0 and sync 1 forms a group of two and is left out. The caller
     * must close the cursor.
     */
    public Cursor queryContactsCursor() {
        return db.query(TABLENAME, null, null, null, ContactDao$Properties.phoneNumberProperty.columnName, "count(1) = 1",null);
    }

    public List<Contact> loadSyncedContacts() {
        List<Contact> contacts = new ArrayList<>();
        // is_register and is_friend are 0 or 1, and is_black is computed only for registered
        // synced rows (NULL otherwise). Rows are ordered friends first, then other registered
        // users, then the rest, each group sorted by search_key. For example, user 7 who is in
        // friends sorts before user 9 who is registered but not a friend, and user 9 sorts before
        // a contact with user_id 0.
        Cursor cursor = db.rawQuery("select *," +
                "(user_id>0) as is_register," +
                "(user_id in (select user_id from friends)) as is_friend " +
                ",case when sync=1 and user_id >0 then user_id in (select user_id from BLACK_USER) " +
                "end as is_black " +
                "from contact where sync=1 order by is_friend desc,is_register desc,search_key",null);
        if (cursor != null) {
            int count = cursor.getCount();
            // getCount bounds the loop, so each moveToNext lands on a valid row. Only the name,
            // user id, phone number and the two flags are set on each Contact.
            for (int i = 0; i < count; i++) {
                cursor.moveToNext();
                Contact c = new Contact();
                c.setName(cursor.getString(cursor.getColumnIndexOrThrow(ContactDao$Properties.nameProperty.columnName)));
                c.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow(ContactDao$Properties.userIdProperty.columnName)));
                c.setPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(ContactDao$Properties.phoneNumberProperty.columnName)));
                c.setFriend(cursor.getInt(cursor.getColumnIndexOrThrow("is_friend")) > 0);
                c.setBlackUser(cursor.getInt(cursor.getColumnIndexOrThrow("is_black")) > 0);
                contacts.add(c);
            }
        }
        CursorCloser.close(cursor);
        return contacts;
    }

    public List<Contact> loadFriendContacts() {
        List<Contact> contacts = new ArrayList<>();
        // Returns only synced contacts linked to a registered user (user_id > 0), sorted by
        // search_key; is_friend marks those also present in friends.
        Cursor cursor = db.rawQuery("select contact.*," +
                "(user_id in (select user_id from friends)) as is_friend from contact " +
                "where sync=1 and user_id >0 order by search_key asc",null);
        if (cursor != null) {
            int count = cursor.getCount();
            for (int i = 0; i < count; i++) {
                cursor.moveToNext();
                Contact c = new Contact();
                c.setName(cursor.getString(cursor.getColumnIndexOrThrow(ContactDao$Properties.nameProperty.columnName)));
                c.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow(ContactDao$Properties.userIdProperty.columnName)));
                c.setPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(ContactDao$Properties.phoneNumberProperty.columnName)));
                c.setFriend(cursor.getInt(cursor.getColumnIndexOrThrow("is_friend")) > 0);
                contacts.add(c);
            }
        }
        CursorCloser.close(cursor);
        return contacts;
    }

    public Contact findByPhoneNumber(String phoneNumber){
        // The composite key (phone_number, sync) allows at most one row with sync = 1 per number,
        // so unique() sees zero or one match, and zero gives null.
        return queryBuilder().where(ContactDao$Properties.phoneNumberProperty.eq(phoneNumber),ContactDao$Properties.syncProperty.eq(1))
                .build().unique();
    }

    public Contact findByUserId(int userId) {
        return queryBuilder().where(ContactDao$Properties.userIdProperty.eq(userId),ContactDao$Properties.syncProperty.eq(1))
                .build().unique();
    }

    /**
     * Null when no synced contact has this user id.
     */
    public String getContactName(int userId) {
        Contact c = findByUserId(userId);
        return c!=null?c.getName():null;
    }
}
