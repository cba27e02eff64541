/*
 * Stores UserInfo rows in user_info on top of the shared profile mapping: bindValues and
 * readEntity call super for the first 21 columns and then handle eight more, at parameters 22 to
 * 29 and cursor offsets 21 to 28. Static createTable and dropTable manage the table, and the
 * remaining methods run direct SQL for a profile joined with friend and blacklist flags, a
 * setting_state lookup and an intimate_value update. queryUserInfo reads u.* by position, so the
 * createTable column order has to stay in step with both readEntity methods.
 */
package cn.talnerex.moment.core.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import b.a.a.c.m;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.enums.AppState;
import cn.talnerex.moment.enums.NetworkType;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.io.CursorCloser;
import cn.talnerex.moment.util.PinyinUtils;

public class UserInfoDao extends BaseEntityDao<UserInfo> {
    public static final String TABLENAME = "user_info";

    public UserInfoDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // user_id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias.
        db.execSQL(
                "CREATE TABLE " + constraint + "user_info (user_id INTEGER PRIMARY KEY ,name TEXT,avatar INTEGER,gender INTEGER,birth_day TEXT,city TEXT,company TEXT,duty TEXT,geo TEXT,sexual_preference INTEGER,signature TEXT,level INTEGER,points INTEGER,next_points INTEGER,email TEXT,account TEXT,phone_number TEXT,qq TEXT,token INTEGER,wei_xin TEXT,search_flag INTEGER,app_state INTEGER,net_type INTEGER,grade INTEGER,relation TEXT,intimate_value INTEGER,setting_state INTEGER,last_login_dt INTEGER,search_key TEXT"
                        + ");");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_info\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement statement, UserInfo entity) {
        super.bindValues(statement, entity);
        AppState background = entity.getBackground();
        if (background != null) {
            statement.bindLong(22, background.ordinal());
        }
        NetworkType netType = entity.getNetType();
        if (netType != null) {
            statement.bindLong(23, netType.ordinal());
        }
        statement.bindLong(24, entity.getIntimateGrade());
        String relation = entity.getIntimateRelation();
        if (relation != null) {
            statement.bindString(25, relation);
        }
        statement.bindLong(26, entity.getIntimateValue());
        statement.bindLong(27, entity.getSettingState());
        statement.bindLong(28, entity.getLastLoginTime());
        String searchKey = PinyinUtils.getPinyinInitials(entity.getName());
        if (searchKey != null) {
            statement.bindString(29, searchKey);
        }
    }

    @Override
    protected UserInfo createEntity() {
        return createUserInfo();
    }

    /**
     * Factory kept separate from createEntity so a subclass can supply its own UserInfo subtype.
     */
    protected UserInfo createUserInfo() {
        return new UserInfo();
    }

    @Override
    protected void readEntity(Cursor cursor, UserInfo entity, int offset) {
        super.readEntity(cursor, entity, offset);
        // values()[n] needs the stored ordinal to be in range; a number past the last constant
        // throws ArrayIndexOutOfBoundsException.
        entity.setBackground(cursor.isNull(offset + 21) ? null : AppState.values()[cursor.getInt(offset + 21)]);
        entity.setNetType(cursor.isNull(offset + 22) ? null : NetworkType.values()[cursor.getInt(offset + 22)]);
        entity.setIntimateGrade(cursor.getInt(offset + 23));
        entity.setIntimateRelation(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIntimateValue(cursor.getInt(offset + 25));
        entity.setSettingState(cursor.getInt(offset + 26));
        entity.setLastLoginTime(cursor.getLong(offset + 27));
        entity.setSearchKey(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    /**
     * Never returns null. It falls back to a blank UserInfo carrying only userId when
     * queryUserInfo returns null or finds no row (its unfilled UserInfo has user id 0).
     */
    public UserInfo loadUser(int userId) {
        UserInfo profile = queryUserInfo(userId);
        if (profile == null || profile.getUserId() != userId) {
            profile = new UserInfo();
            profile.setUserId(userId);
        }
        return profile;
    }

    public UserInfo queryUserInfo(int userId) {
        UserInfo user = null;
        // Column layout: u.* fills 0 to 28, dateTime is 29, is_friend 30 and is_black 31. The LEFT
        // JOIN keeps a user with no friends row, leaving dateTime NULL, and both flags come from
        // subqueries rather than from the join.
        String sql = "select u.*, f.dating_time as dateTime ," +
                "case when " + userId +"  in ( select user_id   from friends) then 1 else 0 end as is_friend," +
                "case when " + userId + " in (select user_id from BLACK_USER) then 1 else 0 end as is_black" +
                "   from user_info u  left join  friends f on   u.user_id = f.user_id where u.user_id = "+userId;
        Cursor cursor = a.rawQuery(sql, null);
        if(cursor != null) {
            // The UserInfo is created before checking for a row, so a missing user gives an empty
            // object with user id 0 rather than null; null comes back only when rawQuery returns
            // null.
            user = new UserInfo();
            try {
                if(cursor.moveToNext()) {
                    this.readEntity(cursor, user, 0);
                    long dateTime = cursor.getLong(29);
                    boolean isFriend = cursor.getInt(30) > 0;
                    user.setFriend(isFriend);
                    // dateTime is applied only to friends, so the NULL dating_time of a non-friend
                    // never reaches the entity.
                    if(isFriend)
                        user.setDateTime(dateTime);

                    // is_black is looked up by name rather than by index 31.
                    user.setBlackUser(cursor.getLong(cursor.getColumnIndex("is_black")) > 0);
                }
            } finally {
                CursorCloser.close(cursor);
            }
        }
        return user;
    }

    public UserInfo findUserInfo(int uid) {
        return (UserInfo) l().a(UserInfoDao$Properties.userId.a(uid), new m[0]).d();
    }

    /**
     * Returns -1 both when there is no cursor and when no row has this user id, so callers cannot
     * tell those cases from a stored -1.
     */
    public int getSettingState(int uid) {
        Cursor cursor = a.query(TABLENAME, new String[]{UserInfoDao$Properties.settingState.e}, "user_id=?", new String[]{uid + ""}, null, null, null, null);
        if(cursor == null){
            return -1;
        }else if(cursor.moveToNext()){
            int state = cursor.getInt(0);
            CursorCloser.close(cursor);
            return state;
        }else{
            CursorCloser.close(cursor);
            return -1;
        }
    }

    /**
     * Changes only intimate_value; if no row has this user id nothing is updated and no row is
     * created. The value comes first in the parameter list, then the user id.
     */
    public void updateIntimateValue(int intimateValue, int userId) {
        ContentValues values = new ContentValues();
        values.put("intimate_value", intimateValue);
        a.update(TABLENAME, values, "user_id=?", new String[]{userId+""});
    }
}
