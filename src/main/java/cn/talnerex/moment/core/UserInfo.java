/*
 * Shows a user id as text on a view and keeps the per-id cache in the session core. loadUser tags
 * the view with the id, then tries the logged-in user, the ids up to 10000 and the cache. On a
 * miss it shows the backup and builds a chain through UserInfoLoadFunc, UserInfoBindFunc,
 * UserInfoMapFunc and UserInfoBindSubscriber, interleaved with the app and main schedulers. Each
 * later step binds only if the view's tag still equals the id, so a view reused for another id
 * keeps its newer content.
 */
package cn.talnerex.moment.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.database.dao.UserInfoDao;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.util.io.CursorCloser;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;

public class UserInfo {

    public static void showUser(int userId, TextView textView) {
        showUser(userId, textView, "");
    }

    public static void showUser(int userId, TextView textView, CharSequence backup) {
        loadUser(userId, new TextViewTarget(textView), backup);
    }

    public static void loadUser(int userId, ViewTarget target, CharSequence backup) {
        // The tag is set first so that later asynchronous results can be checked against it with
        // isTagEqual.
        target.setTag(userId);
        SessionManager session = SessionManager.getDefaultInstance();
        if(session.getLoginUserId() == userId) {
            target.setText(session.getUser().getName());
            return;
        }
        // This covers 10000, zero and every negative id, such as -10001. None of them reach the
        // cache or the database.
        if (userId <= 10000) {
            UserInfo.showDefaultUser(userId, target);
            return;
        }
        UserInfo userInfo = (UserInfo) SessionManager.getCore().getUserCache().get(userId);
        if (userInfo != null) {
            if (userInfo.hasData()) {
                target.setUser(userInfo);
            } else {
                // A cached entry without data, such as one left by a failed fetch, shows the
                // backup and does not start a new load.
                target.setText(backup);
            }
        } else {
            target.setText(backup);
            f.c_2.b((Object) null)
                    .d(UserInfoLoadFunc.of(userId))
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .c(UserInfoBindFunc.of(target, userId, backup))
                    .d(UserInfoMapFunc.getInstance())
                    .a(SchedulerUtils.getMainScheduler())
                    .b(new UserInfoBindSubscriber(target, userId));

        }
    }

    /**
     * A database hit is cached and shown if the tag still matches. If backup is null or empty,
     * the user is fetched through the cache repository, also for a view re-tagged meanwhile.
     * Otherwise backup is cached as the name, so later calls stop at the cache.
     */
    static f.c_2 resolveUser(ViewTarget target, int userId, CharSequence backup, UserInfo userInfo) {
        boolean result = target.isTagEqual(userId);
        if (userInfo.hasData()) {
            SessionManager.getCore().getUserCache().put(userId, userInfo);
            if (result) {
                target.setUser(userInfo);
            }
            return f.c_2.b();
        }
        // UserInfoMapFunc, the next step in loadUser's chain, casts its input to Response, so this
        // call must produce Response values.
        if (StringUtils.isNullOrEmpty(backup)) {
            return AppComponent.getInstance().getCacheRepository().getUserInfo(userId, 0)
                    .b(SchedulerUtils.getAppScheduler());
        }
        SessionManager.getCore().getUserCache().put(userId, new UserInfo(backup.toString(), null));
        return f.c_2.b();
    }

    static UserInfo fromResponse(Response<cn.talnerex.moment.model.UserInfo> event) {
        UserInfo userInfo;
        if (event.isSuccess()) {
            UserInfoDao userInfoDao = SessionManager.getCore().getDatabaseHelper().getUserInfoDao();
            cn.talnerex.moment.model.UserInfo resultInfo = event.getData();
            // The received model is passed to the DAO's c method, and then only its name is kept;
            // the remark stays null.
            userInfoDao.c(resultInfo);
            userInfo = new UserInfo(resultInfo.getName(), null);
        } else {
            // A failed response yields an entry with no data, which UserInfoBindSubscriber still
            // caches.
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public static void showDefaultUser(int userId, ViewTarget target) {
        clearUser(target);
        int strId;
        // Example: 10000 maps to the system hint, -10002 to new members, and any other id, such as
        // 500, to the unknown hint.
        switch (userId) {
            case 10000:
                strId = R.string.hint_system;
                break;
            case -10001:
                strId = R.string.hint_secretary;
                break;
            case -10002:
                strId = R.string.hint_new_members;
                break;
            default:
                strId = R.string.hint_unknown;
        }
        if (strId == 0)
            target.setText("");
        else
            target.setText(ResourceUtils.getString(strId));
    }

    public static void clearUser(ViewTarget target) {
        // A null tag makes isTagEqual false for every id, so pending loads for this view no longer
        // bind.
        target.setTag(null);
    }

    public static void setName(int userId, String name) {
        UserInfo user = (UserInfo) SessionManager.getCore().getUserCache().get(userId);
        // Only an entry already in the cache is changed; nothing is written to the database.
        if (user != null) user.name = name;
    }

    public static void setRemark(int userId, String remark) {
        UserInfo user = (UserInfo) SessionManager.getCore().getUserCache().get(userId);
        if (user != null) user.remark = remark;
    }

    static UserInfo queryUser(int userId, Object f) {
        SQLiteDatabase database = SessionManager.getCore().getDatabaseHelper().getDatabase();
        String userStr = String.valueOf(userId);
        Cursor cursor = database.rawQuery(
                "SELECT name,remark FROM user_info u " +
                        " LEFT JOIN friends f ON u.user_id=f.user_id WHERE u.user_id=? " +
                        "UNION ALL " +
                        "SELECT name,remark FROM friends f " +
                        "LEFT JOIN user_info u ON f.user_id=u.user_id WHERE f.user_id=?",
                new String[]{userStr, userStr});
        UserInfo userInfo;
        // Only the first row is read. The two joined branches let a user found only in user_info,
        // or only in friends, still return a row, with the other table's column null. No row gives
        // an entry with no data.
        if (cursor.moveToFirst()) {
            userInfo = new UserInfo(cursor);
        } else {
            userInfo = new UserInfo();
        }
        CursorCloser.close(cursor);
        return userInfo;
    }

    private String name;
    private String remark;

    protected UserInfo() {
    }

    protected UserInfo(String name, String remark) {
        this.name = name;
        this.remark = remark;
    }

    protected UserInfo(Cursor cursor) {
        this.name = cursor.getString(0);
        this.remark = cursor.getString(1);
    }

    public String getName() {
        return name;
    }

    boolean hasData() {
        // True when either field is non-empty, so a remark alone counts as data.
        return !StringUtils.isNullOrEmpty(name) ||
                !StringUtils.isNullOrEmpty(remark);
    }

    public String getDisplayName() {
        // Example: remark "team lead" with name "user42" gives "team lead". An empty remark with a
        // null name gives an empty string.
        return !StringUtils.isEmpty(remark) ? remark : name == null ? "" : name;
    }
}
