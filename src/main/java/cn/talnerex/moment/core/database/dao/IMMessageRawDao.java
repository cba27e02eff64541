/*
 * Persists RawMessage entities in the message_raw table, extending a_2 and mapping every field to
 * a fixed column position. createTable and dropTable manage the schema; bindValues writes an
 * entity into a prepared statement by 1-based slot, while readKey and readEntity read back by
 * 0-based offset from a cursor position, so slot n+1 and offset n name the same column. The key is
 * the entity's id, taken from the entity itself rather than from the insert row id. markRead sets
 * the read flag on matching rows, opening its own transaction only when this thread doesn't
 * already hold the database lock.
 */
package cn.talnerex.moment.core.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.message.RawMessage;

public class IMMessageRawDao extends b.a.a.a_2<RawMessage, Long> {

    public static final String TABLENAME = "message_raw";

    public IMMessageRawDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    // Untyped overrides delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        return getKey((RawMessage) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return getKeyAfterInsert((RawMessage) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (RawMessage) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS message_raw, so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "message_raw (" + //
                "id INTEGER PRIMARY KEY ," + // 0: id
                "seq_id INTEGER," + // 1: seqId
                "type INTEGER," + // 2: type
                "elem_type INTEGER," + // 3: elemType
                "sender_id INTEGER," + // 4: senderId
                "sender_name TEXT," + // 5: senderName
                "receiver_id INTEGER," + // 6: receiverId
                "receiver_name TEXT," + // 7: receiverName
                "timestamp INTEGER," + // 8: timestamp
                "group_id INTEGER," + // 9: groupId
                "direction INTEGER," + // 10: direction
                "state INTEGER," + // 11: state
                "is_read INTEGER ," + // 12: isRead
                "text TEXT," + // 13: text
                "file_id TEXT," + // 14: fileId
                "data1 INTEGER," + // 15: extra1
                "data2 INTEGER," + // 16: extra2
                "data3 TEXT," + // 17: extra3
                "data4 TEXT," + // 18: extra4
                "data5 TEXT," + // 19: extra5
                "data6 TEXT);"); // 20: extra6
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS message_raw, so dropping a missing table is no
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "message_raw";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, RawMessage entity) {
        // The clear matters because the statement is reused: a null string field skips its bind,
        // and without the clear that slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Primitive getters are bound without checks, so a null entity throws here; slots are
        // column position plus one, e.g. text at column 13 goes to slot 14.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSeqId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getElemType());
        stmt.bindLong(5, entity.getSenderId());
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(6, senderName);
        }
        stmt.bindLong(7, entity.getReceiverId());
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(8, receiverName);
        }
        stmt.bindLong(9, entity.getTimestamp());
        stmt.bindLong(10, entity.getGroupId());
        stmt.bindLong(11, entity.getDirection());
        stmt.bindLong(12, entity.getState());
        // The boolean is stored as 1 or 0 in the INTEGER is_read column.
        stmt.bindLong(13, entity.isRead() ? 1L: 0L);
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(14, text);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(15, fileId);
        }
        stmt.bindLong(16, entity.getExtra1());
        stmt.bindLong(17, entity.getExtra2());
 
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(18, extra3);
        }
 
        String extra4 = entity.getExtra4();
        if (extra4 != null) {
            stmt.bindString(19, extra4);
        }
 
        String extra5 = entity.getExtra5();
        if (extra5 != null) {
            stmt.bindString(20, extra5);
        }
 
        String extra6 = entity.getExtra6();
        if (extra6 != null) {
            stmt.bindString(21, extra6);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when the id column at this row is NULL; otherwise the id is read as a
        // long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public RawMessage readEntity(Cursor cursor, int offset) {
        RawMessage entity = new RawMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    public void readEntity(Cursor cursor, RawMessage entity, int offset) {
        // Each column is read at offset plus its position, so the entity can start mid-row, e.g.
        // offset 3 reads text from cursor column 16. String columns are tested for NULL first so
        // the entity gets null; numeric columns are read directly.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSeqId(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setElemType(cursor.getInt(offset + 3));
        entity.setSenderId(cursor.getInt(offset + 4));
        entity.setSenderName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverId(cursor.getInt(offset + 6));
        entity.setReceiverName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.getLong(offset + 8));
        entity.setGroupId(cursor.getLong(offset + 9));
        entity.setDirection(cursor.getInt(offset + 10));
        entity.setState(cursor.getInt(offset + 11));
        // Any nonzero stored value reads back as true, not just 1.
        entity.setRead(cursor.getShort(offset + 12) != 0);
        entity.setText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFileId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtra1(cursor.getInt(offset + 15));
        entity.setExtra2(cursor.getInt(offset + 16));
        entity.setExtra3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtra4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExtra5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExtra6(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    protected Long getKeyAfterInsert(RawMessage entity, long rowId) {
        // The row id SQLite assigned is ignored; the key is whatever id the entity already
        // carried, which bindValues wrote into slot 1.
        return entity.getId();
    }
    
    public Long getKey(RawMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override 
    protected boolean b() {
        return true;
    }


    /**
     * Sets the IsRead column to 1 on rows whose SenderId equals gid and whose GroupId is 0, and
     * returns the number of rows changed; e.g. gid 42 binds "42" to the single placeholder and
     * matches only rows with sender 42 and group 0.
     */
    public int markRead(long gid)
    {
        ContentValues cvs = new ContentValues(1);
        cvs.put(IMMessageRawDao$Properties.IsRead.e, 1);
        String whereClause = IMMessageRawDao$Properties.SenderId.e + "=? AND " + IMMessageRawDao$Properties.GroupId.e + "=0";
        String[] whereArgs = new String[]{String.valueOf(gid)};
        SQLiteDatabase db = n();
        int rows = 0;
        // When this thread already holds the database lock, as inside an outer transaction, the
        // update runs directly and joins that work; otherwise it gets a transaction of its own.
        if (db.isDbLockedByCurrentThread()) {
            rows = db.update(TABLENAME, cvs, whereClause, whereArgs);
        } else {
            db.beginTransaction();
            try {
                rows = db.update(TABLENAME, cvs, whereClause, whereArgs);
                // Reached only when update returns normally; if it throws, the finally block ends
                // the transaction without this mark, so the change is rolled back and the
                // exception propagates.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return rows;
    }

    
    
}
