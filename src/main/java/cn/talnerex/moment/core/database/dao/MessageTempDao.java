/*
 * Persists ProfileInfo entities in the message_temp table, which has the same 21 columns as
 * message_raw, extending a_2. bindValues writes fields into 1-based statement slots and readRow
 * reads them back from 0-based cursor offsets in the same order, with readEntity creating a fresh
 * ProfileInfo and handing it to readRow. getKey and getKeyAfterInsert both take the key from the
 * entity's seqId. resetStates rewrites the state column of the table with -1.
 */
package cn.talnerex.moment.core.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.ProfileInfo;

/**
 * DAO for table "message_temp".
 */
public class MessageTempDao extends b.a.a.a_2<ProfileInfo, Long> {

    public static final String TABLENAME = "message_temp";

    public MessageTempDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    // Untyped overrides delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        return getKey((ProfileInfo) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return getKeyAfterInsert((ProfileInfo) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ProfileInfo) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so the call does nothing when message_temp is
        // already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "message_temp (" + //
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

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping a table that isn't there doesn't fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "message_temp";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ProfileInfo entity) {
        // Clears old bindings so that a null string field leaves its slot NULL instead of keeping
        // the value bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        // Slots are column position plus one; the int and long getters are bound without checks,
        // so the entity must not be null.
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
        // isRead is stored as 1 or 0.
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 1);
    }    

    public ProfileInfo readEntity(Cursor cursor, int offset) {
        ProfileInfo entity = new ProfileInfo();
        // readRow fills an entity in place, so the same column mapping also serves callers that
        // already hold an entity.
        readRow(cursor, entity, offset);
        return entity;
    }
     
    public void readRow(Cursor cursor, ProfileInfo entity, int offset) {
        // Each value comes from offset plus its column position, e.g. offset 0 reads state from
        // column 11; only string columns are tested for NULL, so they map to null instead of being
        // read.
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
        // Any nonzero is_read value reads back as true.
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
    
    protected Long getKeyAfterInsert(ProfileInfo entity, long rowId) {
        // The insert row id is ignored; the key is the entity's seqId.
        return entity.getSeqId();
    }
    
    public Long getKey(ProfileInfo entity) {
        if(entity != null) {
            return entity.getSeqId();
        } else {
            return null;
        }
    }

    @Override 
    protected boolean b() {
        return true;
    }

    public void resetStates() 
    {
        ContentValues cvs = new ContentValues(1);
        // The ContentValues holds the single column to change, State, with the value -1.
        cvs.put(MessageTempDao$Properties.State.e, -1);
        
        // No where clause or arguments are passed, so nothing narrows the rows touched; the return
        // value is discarded, so callers learn nothing about how many rows changed.
        a.update(TABLENAME, cvs, null, null);
    }
    
        
}
