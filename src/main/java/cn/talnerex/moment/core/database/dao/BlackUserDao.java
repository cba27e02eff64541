/*
 * Maps blacklisted users to the black_user table, keyed by user_id. bindValues writes an entity
 * into statement slots 1 to 4, and readEntity reads the columns back from a given cursor offset;
 * both follow the column order of BlackUserDao$Properties. The id doubles as the SQLite row id, so
 * the key returned after insert is the user id itself. loadBlacklist and isBlackUser are the
 * lookups built on top.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.BlackUserInfo;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "black_user".
 */
public class BlackUserDao extends b.a.a.a_2<BlackUserInfo, Long> {

    public static final String TABLENAME = "BLACK_USER";


    public BlackUserDao(DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "black_user (" +
                "user_id INTEGER PRIMARY KEY ," + // 0: userId
                "name TEXT," + // 1: name
                "search_key TEXT," + // 2: searchKey
                "time_stamp INTEGER default 0);"); // 3: timeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "black_user";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BlackUserInfo entity) {
        // Clearing first makes every unbound slot NULL, so a null name or search key does not keep
        // the previous entity's value when the statement is reused.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(3, searchKey);
        }
        stmt.bindLong(4, entity.getTimeStamp());
    }

    /** @inheritdoc */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    public BlackUserInfo readEntity(Cursor cursor, int offset) {
        BlackUserInfo entity = new BlackUserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, BlackUserInfo entity, int offset) {
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeStamp(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BlackUserInfo entity, long rowId) {
        // user_id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id alias. The
        // entity's own id therefore already equals rowId and is returned as the key.
        return (long) entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlackUserInfo entity) {
        // The int id is boxed to Long to match the DAO's key type; a null entity gives a null key.
        return entity != null? Long.valueOf(entity.getUserId()) : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Returns every row, oldest first by ascending time_stamp.
     */
    public List<BlackUserInfo> loadBlacklist() {
        return queryBuilder().orderAsc(BlackUserDao$Properties.timeStampProperty)
                .list();
    }
    /**
     * The int is widened to the Long key, so isBlackUser(42) looks up key 42L; the result is true
     * when load finds that row.
     */
    public boolean isBlackUser(int userId) {
        return load(Long.valueOf(userId))!=null;
    }

}
