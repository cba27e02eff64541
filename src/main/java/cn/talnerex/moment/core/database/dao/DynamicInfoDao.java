/*
 * Maps DynamicInfo entities to the DYNAMIC_INFO table, keyed by a text article id. bindValues and
 * readEntity share one fixed twelve-column order, and four of the columns come from the entity's
 * nested file-id object, which must exist on both write and read. Because the key is text rather
 * than the row id, the key after insert is the entity's own id. loadRecentDynamics and
 * deleteByUserId are the table-specific queries.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.DynamicInfo;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DYNAMIC_INFO".
 */
public class DynamicInfoDao extends b.a.a.a_2<DynamicInfo, String> {

    public static final String TABLENAME = "DYNAMIC_INFO";


    public DynamicInfoDao(DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_INFO\" (" +
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"author_id\" INTEGER," + // 1: authorId
                "\"content\" TEXT," + // 2: content
                "\"publish_date\" INTEGER," + // 3: publishDate
                "\"description\" TEXT," + // 4: description
                "\"type\" INTEGER," + // 5: type
                "\"audio\" TEXT," + // 6: audio
                "\"big_video\" TEXT," + // 7: bigVideo
                "\"small_video\" TEXT," + // 8: smallVideo
                "\"thumbnail\" TEXT," + // 9: thumbnail
                "\"flag\" TEXT," + // 10: flag
                "\"direction\" INTEGER);"); // 11: direction
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DynamicInfo entity) {
        // Clearing first means every null string below stays NULL in the row instead of carrying
        // over from the previous entity.
        stmt.clearBindings();
 
        // The article id fills the key column; that column is NOT NULL, so an entity without an id
        // cannot be inserted.
        String id = entity.getArticleId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // author_id, publish_date, type and direction are bound unconditionally, so a write from
        // here never leaves them NULL.
        stmt.bindLong(2, entity.getAuthorId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getPubDate());
 
        String description = entity.getSrcDesc();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getType());
 
        // Slots 7 to 10 are read from the nested file-id object, fetched again for each field.
        String audio = entity.getFileIds().getAudio();
        if (audio != null) {
            stmt.bindString(7, audio);
        }
 
        String bigVideo = entity.getFileIds().getBigVideo();
        if (bigVideo != null) {
            stmt.bindString(8, bigVideo);
        }
 
        String smallVideo = entity.getFileIds().getSmallVideo();
        if (smallVideo != null) {
            stmt.bindString(9, smallVideo);
        }
 
        String thumbnail = entity.getFileIds().getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(10, thumbnail);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(11, flag);
        }
        stmt.bindLong(12, entity.getDir());
    }

    /** @inheritdoc */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    public DynamicInfo readEntity(Cursor cursor, int offset) {
        DynamicInfo entity = new DynamicInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, DynamicInfo entity, int offset) {
        // Offsets mirror the bind slots minus one. Integer columns are read without null checks,
        // and the four file-id columns are written into whatever object getFileIds returns.
        entity.setArticleId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthorId(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPubDate(cursor.getLong(offset + 3));
        entity.setSrcDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.getFileIds().setAudio(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.getFileIds().setBigVideo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.getFileIds().setSmallVideo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.getFileIds().setThumbnail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFlag(!cursor.isNull(offset + 10) ? cursor.getString(offset + 10) : null);
        entity.setDir(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DynamicInfo entity, long rowId) {
        // A TEXT primary key is not the row id, so rowId is ignored and the entity's own id is
        // returned.
        return entity.getArticleId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DynamicInfo entity) {
        return entity != null? entity.getArticleId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    public List<DynamicInfo> loadRecentDynamics() {
        // At most 16 rows, in descending publish_date order.
        return queryBuilder().orderDesc(DynamicInfoDao$Properties.publishDateProperty).limit(16).list();
    }

    /**
     * Removes every row whose author_id equals the given id. The id is passed as text (42 becomes
     * '42'), and SQLite converts it to a number when comparing it with the INTEGER column, so the
     * rows still match.
     */
    public void deleteByUserId(int userId) {
        db.delete(
                TABLENAME,
                DynamicInfoDao$Properties.authorIdProperty.columnName + "=?",
                new String[]{userId+""}
        );
    }
}
