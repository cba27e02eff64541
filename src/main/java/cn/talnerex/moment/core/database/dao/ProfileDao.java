/*
 * Persists Profile entities in the profile table on top of BaseEntityDao. This class adds the
 * schema statements, a factory for empty Profile objects, and overrides of binding and reading
 * that call the superclass first and then handle the last three columns: msg_privacy,
 * topic_privacy and last_login_dt.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.Profile;

public class ProfileDao extends BaseEntityDao<Profile> {

    public static final String TABLENAME = "profile";

    public ProfileDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession session) {
        super(config, session);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in the same order as the ProfileDao$Properties ordinals; the last
        // three, at positions 21 to 23, are the ones this class binds and reads itself.
        db.execSQL("CREATE TABLE " + constraint + "profile (" + //
                "user_id INTEGER PRIMARY KEY ," + // 0: userId
                "name TEXT," + // 1: name
                "avatar INTEGER," + // 2: avatar
                "gender INTEGER," + // 3: gender
                "birth_day TEXT," + // 4: birthDay
                "city TEXT," + // 5: city
                "company TEXT," + // 6: company
                "duty TEXT," + // 7: duty
                "geo TEXT," + // 8: geo
                "sexual_preference INTEGER," + // 9: sexualPreference
                "signature TEXT," + // 10: signature
                "level INTEGER," + // 11: level
                "points INTEGER," + // 12: points
                "next_points INTEGER," + // 13: nextPoints
                "email TEXT," + // 14: email
                "account TEXT," + // 15: account
                "phone_number TEXT," + // 16: phoneNumber
                "qq TEXT," + // 17: qq
                "token INTEGER," + // 18: token
                "wei_xin TEXT," + // 19: weiXin
                "search_flag INTEGER," + // 20: searchFlag
                "msg_privacy INTEGER," + // 21: msgPrivacy
                "topic_privacy INTEGER, " + // 22: topicPrivacy
                "last_login_dt INTEGER );"); // 23: lastLoginTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping an absent profile table doesn't fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "profile";
        db.execSQL(sql);
    }

    @Override
    protected Profile createEntity() {
        // Returns a new empty Profile on each call; nothing is cached.
        return new Profile();
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Profile entity) {
        // The superclass binding runs first, then slots 22, 23 and 24 receive columns 21, 22 and
        // 23, since statement slots are one above column positions.
        super.bindValues(stmt, entity);
        stmt.bindLong(22, entity.getMsgPrivacy());
        stmt.bindLong(23, entity.getTopicPrivacy());
        stmt.bindLong(24, entity.getLastLoginTime());
    }

    @Override
    protected void readEntity(Cursor cursor, Profile entity, int offset) {
        // The superclass fills the entity first, then the three trailing fields are set from the
        // cursor.
        super.readEntity(cursor, entity, offset);
        entity.setMsgPrivacy(cursor.getInt(21));
        entity.setTopicPrivacy(cursor.getInt(22));
        entity.setLastLoginTime(cursor.getLong(23));
    }

    
    
}
