/*
 * Stores friend notifications in the friend_notification table, one row per user id, and converts
 * between those rows and FriendNotification objects. createTable fixes the column order, which
 * bindValues uses as 1-based parameters and readEntity uses as cursor offsets, so the three must
 * change together. The untyped overrides near the top only cast and forward to the typed key, bind
 * and read methods. queryFriendNotifications joins the table with contact, user_info, friends and
 * BLACK_USER to build FriendRequestItem rows, while updateNotification and markAllRead change
 * columns in place.
 */
package cn.talnerex.moment.core.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.activity.friend.FriendRequestItem;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.FriendNotification;
import cn.talnerex.moment.util.io.CursorCloser;

import java.util.ArrayList;
import java.util.List;

public class FriendNotificationDao extends b.a.a.a_2<FriendNotification, Long> {

    public static final String TABLENAME = "friend_notification";

    /**
     * Untyped entry points that cast the entity to FriendNotification where one is passed and
     * forward to getKey, bindValues, readKey or readEntity; an entity of another type fails with
     * ClassCastException.
     */
    @Override
    public Object a(Object entity) {
        return getKey((FriendNotification) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return getKey((FriendNotification) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FriendNotification) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public FriendNotificationDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession dvs) {
        super(config, dvs);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must stay in step with bindValues and readEntity. The defaults of 0 for
        // timestamp and -1 for add_type only fill rows inserted without those columns, because
        // bindValues always binds both. A timestamp of 0 makes queryFriendNotifications fall back
        // to the contact's timestamp.
        db.execSQL("CREATE TABLE " + constraint + "friend_notification (" +
                "user_id INTEGER PRIMARY KEY ," + // 0: userId
                "reason text," + // 1: reason
                "name TEXT," + // 2: name
                "content TEXT," + // 3: content
                "phone_number TEXT," + // 4: phoneNumber
                "sub_type TEXT," + // 5: subType
                "notify_type INTEGER," + // 6: notifyType
                "timestamp INTEGER default 0," + // 7: timeStamp
                "read_state INTEGER," + // 8: readState
                "add_type INTEGER default -1);"); // 9: addType
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "friend_notification";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, FriendNotification entity) {
        // Clearing first matters when a statement is reused: a null string below is left unbound,
        // and clearing makes it NULL instead of the previous row's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUserId());

        if (entity.getReason() != null) {
            stmt.bindString(2, entity.getReason());
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }

        stmt.bindLong(6, entity.getSubType());
        stmt.bindLong(7, entity.getNotifyType());
        stmt.bindLong(8, entity.getTimeStamp());
        stmt.bindLong(9, entity.getReadState());
        stmt.bindLong(10, entity.getAddType());
    }

    public Long readKey(Cursor cursor, int offset) {
        // Returns null when user_id is NULL, else the id as a Long; offset is where this entity's
        // columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public FriendNotification readEntity(Cursor cursor, int offset) {
        FriendNotification entity = new FriendNotification();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing entity from columns offset through offset+9; the four text columns come
     * back as null when NULL, and the numeric ones are read directly.
     */
    public void readEntity(Cursor cursor, FriendNotification entity, int offset) {
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setReason(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubType(cursor.getInt(offset + 5));
        entity.setNotifyType(cursor.getInt(offset + 6));
        entity.setTimeStamp(cursor.getLong(offset + 7));
        entity.setReadState(cursor.getInt(offset + 8));
        entity.setAddType(cursor.getInt(offset + 9));
    }

    /**
     * The key is the user id widened to long, so user 42 gives 42L; rowId is not used, and user_id
     * is the table's primary key.
     */
    protected Long getKey(FriendNotification entity, long rowId) {
        return (long) entity.getUserId();
    }

    public Long getKey(FriendNotification entity) {
        if (entity != null) {
            return (long) entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean b() {
        return true;
    }

    public List<FriendRequestItem> queryFriendNotifications() {
        // Left joins keep notifications whose user has no contact or user_info row, with name or
        // contact_name NULL. is_friend and is_black are 0-or-1 membership tests. The timestamp
        // column takes fn.timestamp unless it is 0, and then the contact's; for example,
        // fn.timestamp 0 with a contact timestamp of 1500 sorts as 1500, newest first.
        String query = "select " +
                "fn.user_id,u.name,c.name as contact_name,notify_type,content,(fn.user_id in(select user_id from friends)) as is_friend,case when fn.timestamp=0 then c.timestamp else fn.timestamp end as timestamp,fn.add_type,fn.user_id in(select user_id from BLACK_USER) as is_black from friend_notification fn " +
                "left join contact c on fn.user_id = c.user_id  " +
                "left join user_info u  on fn.user_id =u.user_id " +
                "order by timestamp desc";

        Cursor cursor = a.rawQuery(query, null);
        List<FriendRequestItem> friendRequestItems = new ArrayList<FriendRequestItem>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    FriendRequestItem friendRequestItem = new FriendRequestItem();
                    friendRequestItem.setUserId(cursor.getInt(0));
                    friendRequestItem.setName(cursor.getString(1));
                    friendRequestItem.setContactName(cursor.getString(2));
                    friendRequestItem.setNotifyType(cursor.getInt(3));
                    friendRequestItem.setContent(cursor.getString(4));
                    friendRequestItem.setFriend(cursor.getInt(5) > 0);
                    friendRequestItem.setAddType(cursor.getInt(7));
                    // is_black is looked up by name, so the query must keep that alias.
                    friendRequestItem.setBlackUser(cursor.getInt(cursor.getColumnIndexOrThrow("is_black")) > 0);
                    friendRequestItems.add(friendRequestItem);
                }
            } catch (Throwable e) {
                CursorCloser.close(cursor);
                throw e;
            }
        }
        CursorCloser.close(cursor);
        return friendRequestItems;

    }

    public void updateNotification(int userId, int type) {
        String tableName = "friend_notification";
        ContentValues values = new ContentValues();
        values.put("add_type", type);

        String whereClause = "user_id=?";
        // The user id goes in as a string argument; since user_id is the primary key, at most one
        // row changes, and none if the id has no row.
        String[] whereArgs = {"" + userId};
        a.update(tableName, values, whereClause, whereArgs);
    }

    /**
     * Sets read_state 1 on every notification; NewFriendActivity calls it when the list opens.
     */
    public void markAllRead() {
        ContentValues values = new ContentValues();
        values.put("read_state", 1);
        a.update("friend_notification", values, null, null);
    }

}
