/*
 * Static helpers for the logged-in account's user data. Most public methods build a chain on f.c_2
 * around a server call from AppComponent.getInstance().getCacheRepository(), then hand the
 * Response to a package-private static method here that passes results to the DAOs of
 * SessionManager.getCore().settings(). Step classes such as RemarkSaver, BitClearer, FlagUpdater
 * and UserLoader only cast their argument and forward it to the matching method. Because these
 * methods call SessionManager.getCore(), they throw NotRunningException when no user is logged in.
 * Dialog helpers build the delete-friend confirmation and the user menu, whose handlers lead to
 * blockUser and updateUserRemark.
 */
package cn.talnerex.moment.core;

import android.app.Fragment;
import android.content.DialogInterface;
import android.database.Cursor;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.RefreshCallback;
import cn.talnerex.moment.core.api.UserApi;
import cn.talnerex.moment.core.database.dao.BlackUserDao;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.database.dao.FriendsDao$Properties;
import cn.talnerex.moment.core.database.dao.UserInfoDao;
import cn.talnerex.moment.core.database.dao.UserInfoDao$Properties;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.BlackUserInfo;
import cn.talnerex.moment.model.StateSettingInfo;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.CursorHelper;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.talnerex.moment.view.DialogBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理用户数据信息相关的逻辑，不能处理用户登录和登录界面等。
 * <p/>
 * 这里负责用户信息的数据库和网络的交互。
 */
public final class UserRepository {

    // 查询在用户信息表中没有记录的好友
    private final static String orphanFriendsQuery = "select " + FriendsDao$Properties.UserId.e +
            " from friends where " + FriendsDao$Properties.UserId.e +
            " not in (select " + UserInfoDao$Properties.userId.e + " from user_info)";

    /**
     * 根据指定的用户id来刷新用户信息，一般用于动态图片获取不到用户信息的时候，尝试通过这个方法
     * 来重新获取一下用户个人信息。
     */
    public static void refreshUser(int uid) {
        // getCore() is evaluated right away, so calling this while logged out throws in the
        // caller, not inside the chain. The settings component goes to UserLoader, which loads or
        // creates the UserInfo for uid.
        f.c_2.b(SessionManager.getCore().settings())
                .d(UserLoader.create(uid))
                .c(AiPositionMapper.create(uid))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getAppScheduler())
                .b(new EmptySubscriber<Integer>());
    }

    /**
     * Never returns null: an unknown uid gives a new UserInfo holding only the id, and it is not
     * stored here.
     */
    static UserInfo loadOrCreateUser(int uid, DatabaseComponent dbComponent) {
        UserInfoDao userInfoDao = dbComponent.getUserInfoDao();
        UserInfo info = userInfoDao.loadUser(uid);
        if (info == null) {
            info = new UserInfo();
            info.setUserId(uid);
        }
        return info;
    }

    /**
     * The user's current token is sent as the flag and also passed to the next step, so
     * saveUserResult can compare it with the token of the merged response.
     */
    static f.c_2 fetchUserInfo(int uid, UserInfo userInfo) {
        UserApi api = AppComponent.getInstance().getCacheRepository();
        int flag = userInfo.getToken();
        return api.getUserInfoMap(uid, flag)
                .d(AiIntPairMapper.create(userInfo, flag, uid))
                .b(SchedulerUtils.getAppScheduler());
    }

    static Boolean saveUserResult(UserInfo loadedUser, int flag, int uid, Response response) {
        // Always returns true, even when the response failed. Avatar.evict runs when the merged
        // info's avatar version differs from flag.
        if (response.isSuccess()) {
            // fromMap merges the response map into the loaded user, and the merged info goes to
            // userInfoDao.c.
            UserInfo info = UserInfo.fromMap((Map) response.getData(), loadedUser);
            SessionManager.getCore().settings().getUserInfoDao().c(info);
            if (info == null || flag != info.getToken()) Avatar.evict(uid);
        }
        return true;
    }

    /**
     * 同步好友中缺失的用户信息。
     */
    public static void syncAllUsers() {
        /* 以下操作：
            1 找出没有用户信息的好友
            2 逐行遍历查询出来的cursor
            3 从服务器重新获取每个用户的信息
            4 保存到数据库中
         */
        UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
        // The DAO is taken once here and reused both as the chain's input and by the last step,
        // UserInfoDaoArgMapper.
        f.c_2.b(userInfoDao)
                .d(UserInfoDaoMapper.get())
                .c(CursorUsersMapper.get())
                .c(CursorUserFetchMapper.get())
                .d(UserInfoDaoArgMapper.create(userInfoDao))
                .b(SchedulerUtils.getAppScheduler())
                .b(new EmptySubscriber<UserInfo>());
    }

    /**
     * Runs orphanFriendsQuery with no bind arguments through rawQuery on the object
     * userInfoDao.n() returns; column 0 of each row is the friend's user id.
     */
    static Cursor queryOrphanFriends(UserInfoDao userInfoDao) {
        return userInfoDao.n().rawQuery(orphanFriendsQuery, null);
    }

    static f.c_2 mapCursorToUsers(Cursor cursor) {
        return CursorHelper.toObservable(cursor, true);
    }

    static f.c_2 fetchUserFromCursor(Cursor cursor) {
        // Requests user info for the id in column 0 of the cursor's current row, with 0 as the
        // second argument.
        return AppComponent.getInstance().getCacheRepository().getUserInfo(cursor.getInt(0), 0);
    }

    /**
     * On success the fetched UserInfo goes to userInfoDao.c; it returns null every time, and a
     * failed response changes nothing.
     */
    static Object deleteUserResult(UserInfoDao userInfoDao, Response<UserInfo> response) {
        if (response.isSuccess()){
            userInfoDao.c(response.getData());
        }
        return null;
    }

    public static f.c_2<Boolean> updateUserFlag(int userId, int op, boolean on) {
        // Starts from the id; the Boolean comes from the steps created with userId and, last, with
        // on, op and userId.
        return f.c_2.b(Integer.valueOf(userId))
                .d(IntegerMapper.create(userId))
                .c(AiIndexMapper.create(userId))
                .c(AiFlagMapper.create(on, op, userId));
    }

    /**
     * The Integer argument is not read; the user comes from userInfoDao.b and may be null.
     */
    static UserInfo getUserFromDao(int userId, Integer i) {
        UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
        return userInfoDao.b((long) userId);
    }

    static f.c_2 fetchUserIfMissing(int userId, UserInfo userInfo) {
        // Uses the stored user when present; otherwise it requests the user from the server and
        // maps the response with ResultMapper.
        return userInfo != null ? f.c_2.b(userInfo) : AppComponent.getInstance().getCacheRepository()
                .getUserInfo(userId, 0)
                .d(ResultMapper.get());
    }

    /**
     * Returns null for a failed response; on success the data goes to userInfoDao.c and is also
     * returned.
     */
    static UserInfo extractUserInfo(Response<UserInfo> response) {
        UserInfo userInfo = null;
        if (response.isSuccess()) {
            UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
            userInfoDao.c(response.getData());
            userInfo = response.getData();
        }
        return userInfo;
    }

    /**
     * A null user gives false with no server call.
     */
    static f.c_2 updateUserFlags(boolean on, int op, int userId, UserInfo userInfo) {
        if (userInfo == null) return f.c_2.b(false);
        // op is a bit mask: on sets its bits and off clears them. For example, state 5 (101b) with
        // op 4 stays 5 when on and becomes 1 (001b) when off.
        int value = on ? userInfo.getSettingState() | op : userInfo.getSettingState() & (~op);
        return AppComponent.getInstance().getCacheRepository()
                .updateFlags(userId, value)
                .d(AiIntMapper.create(userInfo, value));
    }

    /**
     * Local state changes only after the server accepted the value, so a failed request leaves the
     * stored user as it was; the success flag is returned either way.
     */
    static Boolean saveUserBit(UserInfo userInfo, int value, Response<Object> response) {
        if (response.isSuccess()) {
            userInfo.setSettingState(value);
            UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
            userInfoDao.c(userInfo);
        }
        return response.isSuccess();
    }

    /**
     * value replaces the whole state word on the server, unlike updateUserFlags, which only
     * changes the op bits.
     */
    public static f.c_2<Boolean> setUserFlagOnServer(int userId, int value) {
        return AppComponent.getInstance().getCacheRepository()
                .updateFlags(userId, value)
                .d(FlagUpdater.create(userId, value));
    }

    /**
     * The full flags word is written; a user not yet stored is created with just its id and these
     * flags.
     */
    static Boolean saveUserFlagLocal(int uid, int flags, Response<Object> response) {
        if (response.isSuccess()) {
            UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
            UserInfo loadedUser = userInfoDao.b((long) uid);
            if (loadedUser == null) {
                loadedUser = new UserInfo();
                loadedUser.setUserId(uid);
            }
            loadedUser.setSettingState(flags);
            userInfoDao.c(loadedUser);
        }
        return response.isSuccess();
    }

    public static f.c_2<Boolean> updateUserRemarks(List<StateSettingInfo> users) {
        // Sends the whole list; RemarkSaver then copies each entry's setting state into the stored
        // users.
        return AppComponent.getInstance().getCacheRepository()
                .setRelateList(users)
                .d(RemarkSaver.create(users));
    }

    // 同时保存一份在数据库中
    static Boolean saveUserRemarks(List users, Response<Object> response) {
        if (response.isSuccess()) {
            // Maps user id to new state; with duplicate ids the last entry wins, for example
            // [(7,1),(7,3)] gives 7 to 3.
            Map<Integer, Integer> statusMap = new HashMap<>();
            for (StateSettingInfo user : (List<StateSettingInfo>) users) {
                statusMap.put(user.getUserId(), user.getSettingState());
            }

            UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
            List<UserInfo> users1 = userInfoDao.j();
            // A null list from userInfoDao.j() ends here with the success flag. Otherwise only
            // stored users whose id is in the map change, all of them go back to userInfoDao.a,
            // and ids not stored are never added.
            if (users1 == null) return response.isSuccess();

            for (UserInfo info : users1) {
                Integer status = statusMap.get(info.getUserId());
                if (status != null) {
                    info.setSettingState(status);
                }
            }
            userInfoDao.a(users1);
        }
        return response.isSuccess();
    }

    public static f.c_2<Boolean> clearUserFlagBit(List<StateSettingInfo> users) {
        for (StateSettingInfo user : users) {
            // Clears the bit of value 4 in each entry before sending, changing the caller's
            // objects even if the request fails; for example, state 6 (110b) becomes 2 (010b).
            user.setSettingState(user.getSettingState() & (~4));
        }
        return AppComponent.getInstance()
                .getCacheRepository().setRelateList(users).d(BitClearer.create(users));
    }

    /**
     * Same merge as saveUserRemarks, applied to states whose bit of value 4 was already cleared.
     */
    static Boolean saveClearedUserFlags(List users, Response<Object> response) {
        if (response.isSuccess()) {
            Map<Integer, Integer> statusMap = new HashMap<>();
            for (StateSettingInfo user : (List<StateSettingInfo>) users) {
                statusMap.put(user.getUserId(), user.getSettingState());
            }

            UserInfoDao userInfoDao = SessionManager.getCore().settings().getUserInfoDao();
            List<UserInfo> users1 = userInfoDao.j();
            if (users1 == null) return response.isSuccess();

            for (UserInfo info : users1) {
                Integer status = statusMap.get(info.getUserId());
                if (status != null) {
                    info.setSettingState(status);
                }
            }
            userInfoDao.a(users1);
        }
        return response.isSuccess();
    }

    // 提示界面
    public static void showDeleteFriendDialog(int uid, BaseActivity activity, RefreshCallback callback) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setMessage(R.string.text_confirm_delete_friend);
        // Only the positive button acts, through a listener built from uid, activity and callback;
        // cancel just closes the dialog.
        builder.setPositiveButton(R.string.button_delete, AccountChoiceListener.create(uid, activity, callback));
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    // 确认后执行删除操作
    static void confirmRemoveFriend(int uid, BaseActivity activity, RefreshCallback callback, DialogInterface dialog, int which){
        // Removal is done through blockUser, bound with activity.bindUntilDestroy(), and its
        // result goes to an AccountLoginCallback wrapping the refresh callback; dialog and which
        // are not read.
        blockUser(uid)
                .a(activity.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new AccountLoginCallback(callback));
    }

    // 加入黑名单
    public static f.c_2<Boolean> blockUser(int userId) {
        return AppComponent.getInstance()
                .getCacheRepository().addBlackUser(userId)
                .c(PositionMapper.create(userId));
    }

    static f.c_2 saveBlackUser(int uid, Response response) {
        // On success the local state follows the block: a black-list entry stamped with server
        // time, removal from the user cache, intimate value set to 0, then friendsDao.d and
        // deleteByUserId for that uid, and last the add_black_user event. A failed response
        // changes nothing and yields false.
        if (response.isSuccess()) {
            BlackUserInfo blackUserInfo = new BlackUserInfo();
            blackUserInfo.setUserId(uid);
            blackUserInfo.setTimeStamp(TimeUtils.getServerTime());
            DatabaseComponent dbComponent = SessionManager.getCore().settings();
            dbComponent.getBlackUserDao().c(blackUserInfo);
            SessionManager.getCore().getUserCache().remove(uid);
            UserInfoDao userInfoDao = dbComponent.getUserInfoDao();
            userInfoDao.updateIntimateValue(0, uid);
            dbComponent.getFriendsDao().d((long) uid);
            dbComponent.getDynamicInfoDao().deleteByUserId(uid);
            MomentApplication.getComponent().getUserRepository().postEvent("add_black_user", new Object[0]);
        }
        return f.c_2.b(Boolean.valueOf(response.isSuccess()));
    }

    public static f.c_2<Boolean> unblockUser(int uid) {
        return AppComponent.getInstance()
                .getCacheRepository().removeBlackUser(uid)
                .b(ValueExtractor.get())
                .d(StatusMapper.create(uid));
    }

    static Boolean deleteBlackUser(int uid, Response response) {
        // getCore() is called before the response is checked, so this throws while logged out even
        // for a failed response.
        BlackUserDao blackUserDao = SessionManager.getCore().settings().getBlackUserDao();
        if (response.isSuccess()) {
            blackUserDao.d((long) uid);
            MomentApplication.getComponent().getUserRepository().postEvent("cancel_black_user", new Object[0]);
        }
        return response.isSuccess();
    }

    public static void syncBlackUsers() {
        AppComponent.getInstance().getCacheRepository().getBlackUsers()
                .d(ResultExtractor.get())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getAppScheduler())
                .b(new EmptySubscriber<Response<List<BlackUserInfo>>>());
    }

    /**
     * Every received entry gets the current server time as its timestamp, replacing what came from
     * the server, before the list goes to blackUserDao.a. The response is returned unchanged, also
     * on failure.
     */
    static Response saveBlackUsers(Response response) {
        if (response.isSuccess() && response.getData() != null) {
            BlackUserDao blackUserDao = SessionManager.getCore().settings().getBlackUserDao();
            List<BlackUserInfo> blackUserInfos = (List<BlackUserInfo>) response.getData();
            if (blackUserInfos != null) {
                for (BlackUserInfo info : blackUserInfos) {
                    info.setTimeStamp(TimeUtils.getServerTime());
                }
                blackUserDao.a(blackUserInfos);
            }
        }
        return response;
    }

    public static void showUserMenu(String idChain, Fragment fragment){
        // A fragment with no activity also fails the instanceof check, so it throws too.
        if (!(fragment.getActivity() instanceof BaseActivity)){
            throw new IllegalStateException("activity must be the subclass of BaseActivity");
        }
        BaseActivity activity = (BaseActivity)fragment.getActivity();
        showUserMenuDialog(idChain, activity);
    }

    public static void showUserMenuDialog(String idChain, BaseActivity activity){
        DialogBuilder builder = new DialogBuilder(activity);
        // Four action buttons, each with a listener built from the same idChain and activity.
        builder.addNeutralButton(R.string.button_block_chain, StringClickListener.create(idChain, activity));
        builder.addNeutralButton(R.string.button_follow_chain, StringActionListener.create(idChain, activity));
        builder.addNeutralButton(R.string.button_hide_chain, StringDeleteListener.create(idChain, activity));
        builder.addNeutralButton(R.string.button_report_user, StringSubmitListener.create(idChain, activity));
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    /**
     * The four handlers differ only in op, 0 to 3, and always send status 1; dialog and which are
     * not read.
     */
    static void applyOption0(String chainStr, BaseActivity activity, DialogInterface dialog, int which){
        updateUserRemark(0, chainStr, 1, activity);
    }

    static void applyOption1(String chainStr, BaseActivity activity, DialogInterface dialog, int which){
        updateUserRemark(1, chainStr, 1, activity);
    }

    static void applyOption2(String chainStr, BaseActivity activity, DialogInterface dialog, int which){
        updateUserRemark(2, chainStr, 1, activity);
    }

    static void applyOption3(String chainStr, BaseActivity activity, DialogInterface dialog, int which){
        updateUserRemark(3, chainStr, 1, activity);
    }

    public static void updateUserRemark(int op, String chainStr, int status, BaseActivity activity){
        // Sends addReport(op, chainStr, status), bound with activity.bindUntilDestroy(); the
        // outcome goes to ConsumerStep and errors to ErrorConsumer.
        AppComponent.getInstance().getCacheRepository().addReport(op, chainStr, status)
                .a(activity.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(ConsumerStep.get(), ErrorConsumer.get());
    }

    static void showSaveError(Response response) {
        // A failure with any code except 1100003 shows the load-failed toast; success, or that
        // code, shows the long remark-check toast.
        if (!response.isSuccess() && response.getCode() != 1100003) {
            ToastUtil.showToast(R.string.text_load_user_failed);
        } else {
            ToastUtil.showLongToast(R.string.toast_check_user_remark);
        }
    }

    static void showError(Throwable e) {
        // Every error shows the same load-failed toast; the throwable is not inspected.
        ToastUtil.showToast(R.string.text_load_user_failed);
    }

}
