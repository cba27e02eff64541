/*
 * Persists PostInfo entities in the POST_INFO table keyed by a string id, extending a_2. Unlike
 * the message DAOs, all fields are nullable: bindValues skips binding any null field and
 * readEntity maps NULL columns back to null, including the Integer dir and status, then builds the
 * entity through its six-argument constructor in column order. Both getKey and getKeyAfterInsert
 * take the key from the entity's own id.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.PostInfo;

/**
 * DAO for table "POST_INFO".
 */
public class PostInfoDao extends b.a.a.a_2<PostInfo, String> {

    public static final String TABLENAME = "POST_INFO";

    public PostInfoDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    // Untyped overrides delegating to the typed methods below.
    @Override
    public Object a(Object entity) {
        return getKey((PostInfo) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return getKeyAfterInsert((PostInfo) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (PostInfo) entity);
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
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key with NOT NULL, so each stored post needs a non-null string id.
        db.execSQL("CREATE TABLE " + constraint + "\"POST_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"DIR\" INTEGER," + // 2: dir
                "\"PACKAGED\" TEXT," + // 3: packaged
                "\"THUMBNAIL\" TEXT," + // 4: thumbnail
                "\"STATUS\" INTEGER);"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops the table by the same quoted name createTable uses; ifExists true makes a missing
        // table no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_INFO\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, PostInfo entity) {
        // Clearing first means each null field is left NULL instead of carrying over a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves slot 1 NULL, which the NOT NULL key column rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Integer dir = entity.getDir();
        if (dir != null) {
            // The boxed Integer is unboxed for binding only after the null check, so a null dir
            // never throws.
            stmt.bindLong(3, dir);
        }
 
        String packaged = entity.getPackaged();
        if (packaged != null) {
            stmt.bindString(4, packaged);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
    }

    public String readKey(Cursor cursor, int offset) {
        // Returns the id string, or null when the ID column at this row is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    public PostInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which here matches column order; each column
        // is tested for NULL first so dir and status stay null instead of becoming numbers.
        PostInfo entity = new PostInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packaged
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnail
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // status
        );
        return entity;
    }
    
    protected String getKeyAfterInsert(PostInfo entity, long rowId) {
        // The SQLite row id is ignored because the key is the string id the entity already holds.
        return entity.getId();
    }
    
    public String getKey(PostInfo entity) {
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
        
}
