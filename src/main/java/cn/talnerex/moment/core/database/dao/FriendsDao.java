/*
 * Keeps the friends table, one row per friend user id with a remark, a dating time and a search
 * key, and maps its rows to FriendInfo. The raw-SQL queries join friends with user_info and apply
 * one naming rule: a non-empty remark wins as display name and brings its own search key;
 * otherwise the user's name and the user_info search key are used. The list queries fill
 * FriendInfo, FriendSearchInfo, SelectableFriendInfo and StateSettingInfo objects, and bit 4 of
 * user_info.setting_state drives both the selected flag and queryFriendStates.
 */
package cn.talnerex.moment.core.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.talnerex.moment.activity.account.FriendSearchInfo;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.SelectableFriendInfo;
import cn.talnerex.moment.model.StateSettingInfo;
import cn.talnerex.moment.util.PinyinUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.io.CursorCloser;

import java.util.ArrayList;
import java.util.List;

public class FriendsDao extends b.a.a.a_2<FriendInfo, Long> {

    public static final String TABLENAME = "friends";

    /**
     * Untyped entry points that cast the entity to FriendInfo where one is passed and forward to
     * the typed getKey, bindValues, readKey or readEntity.
     */
    @Override
    public Object a(Object entity) {
        return getKey((FriendInfo) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return getKey((FriendInfo) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (FriendInfo) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public FriendsDao(de.greenrobot.dao.internal.DaoConfig config, MomentDaoSession dvs) {
        super(config, dvs);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the cursor order readEntity relies on and, shifted by one, the
        // parameter order bindValues uses.
        db.execSQL("CREATE TABLE " + constraint + "friends (" +
                "user_id INTEGER PRIMARY KEY ," + // 0: userId
                "remark TEXT," + // 1: remarkName
                "dating_time TEXT," + // 2: datingTime
                "search_key TEXT);"); // 3: searchKey
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "friends";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, FriendInfo entity) {
        // Cleared first so that a null remark or search key, which is left unbound, becomes NULL
        // rather than a value from an earlier use of the statement.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUserId());

        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(2, remarkName);
        }

        stmt.bindLong(3, entity.getDatingTime());

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(4, searchKey);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public FriendInfo readEntity(Cursor cursor, int offset) {
        FriendInfo entity = new FriendInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads columns offset through offset+3; remark and search key become null when NULL.
     */
    public void readEntity(Cursor cursor, FriendInfo entity, int offset) {
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setRemarkName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDatingTime(cursor.getLong(offset + 2));
        entity.setSearchKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The key is the user id widened to long; rowId is not used.
     */
    protected Long getKey(FriendInfo entity, long rowId) {
        return (long) entity.getUserId();
    }

    public Long getKey(FriendInfo entity) {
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

    /**
     * Does nothing for a null list. For each friend it stores the pinyin initials of
     * getRemarkLabel() as the search key and then passes that friend to c, one call per element.
     */
    public void updateSearchKeys(List<FriendInfo> friendInfos) {
        if (friendInfos != null) {
            for (FriendInfo friendInfo : friendInfos) {
                friendInfo.setSearchKey(PinyinUtils.getPinyinInitials(friendInfo.getRemarkLabel()));
                c(friendInfo);
            }
        }
    }

    public List<FriendInfo> queryAllFriends() {
        List<FriendInfo> friendInfos = new ArrayList<FriendInfo>();
        // Blacklisted users are filtered out by the NOT IN on black_user. length(NULL) is NULL, so
        // a NULL remark falls back to the user's name just like an empty one: remark '' with name
        // 'Ann' gives display_name 'Ann' and u.search_key. Rows are sorted by the chosen search
        // key.
        String query = "select f.user_id ,u.[name] as nick_name,case when length(f.remark)>0  then f.remark else u.[name] end as display_name,case when length(f.remark)>0   then f.search_key else u.search_key end as search_key  " +
                "from friends f " +
                "left join user_info u on f.user_id = u.user_id " +
                "where f.user_id not in (select user_id from black_user)   order by search_key asc";
        Cursor cursor = a.rawQuery(query, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    FriendInfo friendInfo = new FriendInfo();
                    friendInfo.setUserId(cursor.getInt(0));
                    friendInfo.setNickName(cursor.getString(1));
                    // The remark field receives display_name, which may be the user's name rather
                    // than the stored remark.
                    friendInfo.setRemarkName(cursor.getString(2));
                    friendInfo.setSearchKey(cursor.getString(3));
                    if (friendInfo.getUserId() == 10000) {
                    }
                    friendInfos.add(friendInfo);
                }
            } catch (Throwable e) {
                CursorCloser.close(cursor);
                throw e;
            }
        }
        CursorCloser.close(cursor);
        return friendInfos;

    }

    public boolean hasFriend(int user_id) {
        // True when the lookup built from the UserId property and user_id yields a non-null
        // result.
        return l().a(FriendsDao$Properties.UserId.a(user_id), new b.a.a.c.m[0]).a().unique() != null;
    }

    public List<FriendSearchInfo> searchFriends(String keyword) {
        List<FriendSearchInfo> result = new ArrayList<FriendSearchInfo>();
        // keyword must not be null. Backslashes are doubled before % is escaped, so the backslash
        // added for % is not doubled again: a%b\ becomes a\%b\\, which escape '\' reads as a
        // literal %, b and backslash. In the reverse order, \% would become \\%, leaving % a
        // wildcard.
        String escapedKeyword = keyword.
                replace("\\", "\\\\").
                replace("%", "\\%");
        String containsPattern = "%" + escapedKeyword + "%";
        String pinyinLikeKeyword = StringUtils.toLikePattern(keyword);
        // Because the user_info match sits in WHERE, only friends with a user_info row are
        // returned. The first three placeholders take the contains pattern for phone number,
        // display name and account. The last two take the pattern StringUtils.toLikePattern
        // builds, for the friend's and the user's search key, so queryArgs must keep this order.
        String query = "select distinct f.user_id,case when length(f.[remark])>0 then f.remark else u.name end as display_name ,u.[account], u.phone_number,case when length(f.[remark])>0 then f.[search_key] else u.[search_key] end as search_key  from  friends f left join user_info u where f.user_id = u.user_id and ( phone_number like ? escape '\\' or display_name like ? escape '\\' or account like ? escape '\\'  or f.[search_key] like ? escape '\\' or u.[search_key] like ? escape '\\') order by search_key asc";
        String[] queryArgs = {
                containsPattern,
                containsPattern,
                containsPattern,
                pinyinLikeKeyword,
                pinyinLikeKeyword};
        Cursor cursor = a.rawQuery(query, queryArgs);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    FriendSearchInfo friendSearchInfo = new FriendSearchInfo();
                    // Null display names and search keys become empty strings, so callers get
                    // non-null text.
                    friendSearchInfo.setConstraint(keyword);
                    friendSearchInfo.setUserId(cursor.getInt(0));
                    String nickName = cursor.getString(1);
                    if (nickName == null) {
                        nickName = "";
                    }
                    friendSearchInfo.setShowName(nickName);
                    String account = cursor.getString(2);
                    String phone = cursor.getString(3);
                    friendSearchInfo.setCustomAccount(account);
                    friendSearchInfo.setPhoneNumber(phone);
                    String searchKey = cursor.getString(4);
                    if (searchKey == null) {
                        searchKey = "";
                    }
                    friendSearchInfo.setSearchedKey(searchKey);
                    result.add(friendSearchInfo);
                }
            } finally {
                CursorCloser.close(cursor);
            }
        }
        return result;
    }

    public List<SelectableFriendInfo> queryFriendsWithRelate() {
        List<SelectableFriendInfo> selectableFriendInfos = new ArrayList<SelectableFriendInfo>();
        // Builds three groups with UNION ALL: friends with grade 60 or more (best_friend 1),
        // friends among the message peers (relate 1), then every friend again with both flags 0,
        // so a friend can appear in more than one group. A peer is receiver_id when direction is
        // 0, else sender_id; the ORDER BY and LIMIT 10 apply to the combined message_raw and
        // message_temp rows. story_privacy is setting_state & 4.
        String query = "select* from (select  f.user_id,case when length(f.remark)<>0 then f.remark else  u.[name]  end as name  ,case when u.grade >=60 then 1 else 0 end as best_friend,0 as relate,  (u.setting_state &4) as story_privacy, u.[grade], case when length(f.remark)<>0 then f.search_key else  u.search_key  end as search_key,u.setting_state    " +
                "from friends f left join user_info u on f.user_id = u.user_id where best_friend = 1 order by best_friend desc ,search_key asc )  " +
                "union all select * from (select  f.user_id,case when  length(f.remark)<>0 then f.remark else  u.[name]  end as name  ,0 as best_friend,case when f.[user_id] in (select user_id from (select  case when direction = 0 then receiver_id  else sender_id end as user_id ,timestamp  from message_raw union all select  case when direction = 0 then receiver_id else sender_id end as user_id ,timestamp from message_temp  group by user_id order by timestamp desc limit 10) )   then 1 else 0 end as relate," +
                "  (u.setting_state &4) as story_privacy, u.[grade], case when  length(f.remark)<>0 then f.search_key else  u.search_key  end as search_key,u.setting_state    from friends f left join user_info u on f.user_id = u.user_id where relate = 1  )   " +
                "union all  select * from ( select  f.user_id,case when  length(f.remark)<>0 then f.remark else  u.[name]  end as name  ,0  as best_friend,0  as relate,  (u.setting_state &4) as story_privacy, u.[grade], case when length(f.remark)<>0 then f.search_key else  u.search_key  end as search_key,u.setting_state     " +
                " from friends f left join user_info u on f.user_id = u.user_id order by search_key asc )";

        Cursor cursor = a.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SelectableFriendInfo selectableFriendInfo = new SelectableFriendInfo();
                selectableFriendInfo.setUserId(cursor.getInt(0));
                selectableFriendInfo.setRemarkName(cursor.getString(1));
                selectableFriendInfo.setBestFriend(cursor.getInt(2) > 0);
                selectableFriendInfo.setRelated(cursor.getInt(3) > 0);
                // selected comes from story_privacy: setting_state 6 gives 6 & 4 = 4 and true,
                // while 3 gives 0 and false. Column 5, grade, is not read.
                selectableFriendInfo.setSelected(cursor.getInt(4) > 0);
                selectableFriendInfo.setSearchKey(cursor.getString(6));
                selectableFriendInfo.setSettingState(cursor.getInt(7));
                selectableFriendInfos.add(selectableFriendInfo);
            }
        }
        CursorCloser.close(cursor);
        return selectableFriendInfos;

    }

    public List<SelectableFriendInfo> queryFriends() {
        List<SelectableFriendInfo> selectableFriendInfos = new ArrayList<SelectableFriendInfo>();
        // Same query as queryFriendsWithRelate; only the reading of rows differs.
        String query = "select* from (select  f.user_id,case when length(f.remark)<>0 then f.remark else  u.[name]  end as name  ,case when u.grade >=60 then 1 else 0 end as best_friend,0 as relate,  (u.setting_state &4) as story_privacy, u.[grade], case when length(f.remark)<>0 then f.search_key else  u.search_key  end as search_key,u.setting_state    " +
                "from friends f left join user_info u on f.user_id = u.user_id where best_friend = 1 order by best_friend desc ,search_key asc )  " +
                "union all select * from (select  f.user_id,case when  length(f.remark)<>0 then f.remark else  u.[name]  end as name  ,0 as best_friend,case when f.[user_id] in (select user_id from (select  case when direction = 0 then receiver_id  else sender_id end as user_id ,timestamp  from message_raw union all select  case when direction = 0 then receiver_id else sender_id end as user_id ,timestamp from message_temp  group by user_id order by timestamp desc limit 10) )   then 1 else 0 end as relate," +
                "  (u.setting_state &4) as story_privacy, u.[grade], case when  length(f.remark)<>0 then f.search_key else  u.search_key  end as search_key,u.setting_state    from friends f left join user_info u on f.user_id = u.user_id where relate = 1  )   " +
                "union all  select * from ( select  f.user_id,case when  length(f.remark)<>0 then f.remark else  u.[name]  end as name  ,0  as best_friend,0  as relate,  (u.setting_state &4) as story_privacy, u.[grade], case when length(f.remark)<>0 then f.search_key else  u.search_key  end as search_key,u.setting_state     " +
                " from friends f left join user_info u on f.user_id = u.user_id order by search_key asc )";

        Cursor cursor = a.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SelectableFriendInfo selectableFriendInfo = new SelectableFriendInfo();
                selectableFriendInfo.setUserId(cursor.getInt(0));
                selectableFriendInfo.setRemarkName(cursor.getString(1));
                selectableFriendInfo.setBestFriend(cursor.getInt(2) > 0);
                selectableFriendInfo.setRelated(cursor.getInt(3) > 0);
                // Unlike queryFriendsWithRelate, the story_privacy column is not read, so selected
                // is not set here.
                selectableFriendInfo.setSearchKey(cursor.getString(6));
                selectableFriendInfo.setSettingState(cursor.getInt(7));
                selectableFriendInfos.add(selectableFriendInfo);
            }
        }
        CursorCloser.close(cursor);
        return selectableFriendInfos;

    }

    public List<StateSettingInfo> queryFriendStates() {
        List<StateSettingInfo> stateSettingInfos = new ArrayList<StateSettingInfo>();
        // Keeps friends whose setting_state has bit 4 set: state 5 gives 5 & 4 = 4 and is kept,
        // while state 3 gives 0 and is dropped. A friend with no user_info row has a NULL state
        // and is dropped too.
        String query = "select f.user_id as user_id,u.setting_state as state from friends f left join  user_info u on f.user_id = u.user_id where state &4 >0 ";
        Cursor cursor = a.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                StateSettingInfo stateSettingInfo = new StateSettingInfo();
                int user_id = cursor.getInt(0);
                stateSettingInfo.setUserId(user_id);
                int state = cursor.getInt(1);
                stateSettingInfo.setSettingState(state);
                stateSettingInfos.add(stateSettingInfo);
            }
            CursorCloser.close(cursor);
            return stateSettingInfos;
        }
        // Returns null only when rawQuery gives no cursor; otherwise it returns the list, possibly
        // empty, after closing the cursor.
        return null;

    }
}
