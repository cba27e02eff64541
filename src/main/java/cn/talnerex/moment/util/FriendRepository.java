/*
 * Friend operations that combine server calls from the settings repository with the local friends
 * database. Public methods build RxJava chains whose steps are the small Func1 and Action1 classes
 * in this package, and each of those calls straight back into a package-private static method
 * here, so the logic for every step lives in this class. The dialog helpers wire their buttons to
 * listeners that start the same chains on click. Several paths end by posting an event on the user
 * repository so that other screens reload friend data.
 */
package cn.talnerex.moment.util;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.SpaceActivity;
import cn.talnerex.moment.activity.account.ValueCallback;
import cn.talnerex.moment.activity.friend.ResultCallback;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.database.dao.FriendsDao$Properties;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.ResponseException;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.SearchFriendInfo;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.view.fragment.BaseLifecycleFragment;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendRepository {

    /**
     * Loads the friend list from the server; the cache step rewrites the local table before the
     * list reaches subscribers.
     */
    public static Observable<List<FriendInfo>> fetchFriendList() {
        return AppComponent.getInstance().getSettingsRepository().getFriendList()
                .map(CacheFriendListFunc.getInstance());
    }

    /**
     * Runs inside map. On success it deletes every local friend first, so a successful response
     * with null data leaves the table empty. Each friend with a remark label gets its pinyin
     * initials as a search key before updateSearchKeys runs. The data is returned even for a
     * failed response, so subscribers can receive null.
     */
    static List cacheFriendList(Response response) {
        List<FriendInfo> friends = (List<FriendInfo>) response.getData();
        if (response.isSuccess()) {
            FriendsDao dao = SessionManager.getCore().getDatabaseComponent().getFriendsDao();
            dao.deleteAll();
            if (friends != null) {
                for (FriendInfo info : friends) {
                    String showName = info.getRemarkLabel();
                    if (showName != null) {
                        info.setSearchKey(PinyinUtils.getPinyinInitials(showName));
                    }
                }
                dao.updateSearchKeys(friends);
            }
        }
        return friends;
    }

    public static Observable<List<SearchFriendInfo>> searchFriends(String keyword, boolean exact) {
        // An exact search uses type 1, otherwise type 5; fetchFriendInfo uses type 0.
        int type = exact ? 1 : 5;
        // flatMap splits the response into single items or an error, map enriches each item from
        // the database, and toList gathers them back into one list, which is empty if the server
        // returned none.
        return AppComponent.getInstance().getSettingsRepository().searchFriends(keyword, type)
                .flatMap(ResolveFriendListFunc.getInstance())
                .map(FillFriendDetailsFunc.getInstance())
                .toList();
    }

    /**
     * Null data becomes an empty Observable rather than an error. A failed response becomes a
     * ResponseException error, which ends the search chain.
     */
    static Observable resolveFriendList(Response response) {
        if (response.isSuccess()) {
            List<SearchFriendInfo> list = (List<SearchFriendInfo>) response.getData();
            return Observable.from(list == null ? new ArrayList(0) : list);
        }
        return Observable.error(new ResponseException(response));
    }

    /**
     * Mutates and returns the same object. The flags come from the local blacklist and friends
     * tables, so they reflect the last cached list.
     */
    static SearchFriendInfo fillFriendDetails(SearchFriendInfo info) {
        DatabaseComponent component = SessionManager.getCore().getDatabaseComponent();
        int userId = info.getUserId();
        FriendsDao dao = component.getFriendsDao();
        boolean blacked = component.getBlackUserDao().isBlackUser(userId);
        info.setBlackUser(blacked);
        boolean isFriend = dao.hasFriend(userId);
        info.setFriend(isFriend);
        return info;
    }

    /**
     * Searches with the id as text and type 0.
     */
    public static Observable<List<SearchFriendInfo>> fetchFriendInfo(int userId) {
        return AppComponent.getInstance().getSettingsRepository().searchFriends(userId + "", 0)
                .map(FriendInfoFunc.create(userId));
    }

    static List resolveFriendInfo(int userId, Response<List<SearchFriendInfo>> response) {
        return attachFriendInfo(userId, response);
    }

    /**
     * A null list is replaced first so that the failure branch can add to it. On success each
     * returned user is marked from the local table. On failure, if the local table still has a row
     * for userId, one entry holding only the id and friend=true is added, so the caller still sees
     * the friendship without the server.
     */
    private static List<SearchFriendInfo> attachFriendInfo(int userId, Response<List<SearchFriendInfo>> response) {
        List<SearchFriendInfo> friends = response.getData();
        if (friends == null) {
            friends = new ArrayList<>();
        }
        FriendsDao dao = SessionManager.getCore()
                .getDatabaseComponent().getFriendsDao();
        if (response.isSuccess()) {
            for (SearchFriendInfo info : friends) {
                boolean isFriend = dao.hasFriend(info.getUserId());
                info.setFriend(isFriend);
            }
        } else {
            FriendInfo friendInfo = dao.load((long) userId);
            if (friendInfo != null) {
                SearchFriendInfo info = new SearchFriendInfo();
                info.setUserId(userId);
                info.setFriend(true);
                friends.add(info);
            }
        }
        return friends;
    }

    /**
     * Sends the server deleteFriend request for userId; DeleteFriendFunc clears the local data on
     * success and emits whether the request succeeded.
     */
    public static Observable<Boolean> checkIsFriend(int userId) {
        return AppComponent.getInstance().getSettingsRepository().deleteFriend(userId)
                .map(DeleteFriendFunc.create(userId));
    }

    /**
     * The delete request starts only when the positive button is pressed; the cancel button has no
     * listener, so it only closes the dialog.
     */
    public static void showDeleteFriendDialog(int userId, BaseActivity activity, ValueCallback listener) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setMessage(R.string.msg_confirm_delete_friend);
        builder.setPositiveButton(R.string.text_delete, DeleteConfirmListener.create(userId, activity, listener));
        builder.setNegativeButton(R.string.btn_cancel, null);
        builder.show();
    }

    static void confirmDeleteFriend(int userId, BaseActivity activity,
                                    ValueCallback listener, DialogInterface dialog, int which) {
        // Bound to the activity, so the subscription ends when the activity is destroyed. Work
        // runs on the app scheduler, and the Boolean result or the error is delivered on the main
        // thread.
        checkIsFriend(userId)
                .compose(activity.bindUntilDestroy())
                .subscribeOn(SchedulerUtils.getAppScheduler())
                .observeOn(SchedulerUtils.getMainScheduler())
                .subscribe(
                        DeleteResultAction.create(listener),
                        DeleteErrorAction.create(activity)
                );
    }

    static void notifyDeleteResult(ValueCallback listener, Boolean value) {
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    static void onDeleteError(BaseActivity activity, Throwable throwable) {
        activity.showAlertDialog();
    }

    public static Observable<Boolean> updateFriendInfo(int userId,
                                                       Map<String, Object> map) {
        // The server update runs first and saveFriendInfo writes locally only after it, so a
        // failed request leaves the local row untouched.
        return AppComponent.getInstance().getSettingsRepository().updateFriendInfo(userId, map)
                .flatMap(UpdateFriendInfoFunc.create(userId, map));
    }

    /**
     * A missing local row is created from userId before updateFromMap merges the map in, and the
     * merged result is written with insertOrReplace. A failed response emits false rather than an
     * error.
     */
    static Observable saveFriendInfo(int userId, Map map, Response response) {
        if (response.isSuccess()) {
            DatabaseComponent component = SessionManager.getCore().getDatabaseComponent();
            FriendsDao dao = component.getFriendsDao();
            FriendInfo info = dao.load((long) userId);
            if (info == null) {
                info = new FriendInfo();
                info.setUserId(userId);
            }
            FriendInfo updated = FriendInfo.updateFromMap(info, map);
            info.setSearchKey(PinyinUtils.getPinyinInitials(info.getRemarkName()));
            dao.insertOrReplace(updated);
        }
        return Observable.just(response.isSuccess());
    }

    public static void openSpace(BaseActivity activity, int userId) {
        SpaceActivity.start(activity, userId);
    }

    public static void showRemarkDialog(int userId, BaseActivity activity, ResultCallback callback) {
        DialogBuilder builder = new DialogBuilder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The EditText is inflated with no parent because the dialog hosts it as its content view.
        EditText editText = (EditText) inflater.inflate(R.layout.layout_dialog_edittext, null);
        builder.setView(editText);
        builder.setTitle(R.string.title_dialog_set_remark);
        builder.setPositiveButton(R.string.text_confirm,
                RemarkConfirmListener.create(userId, editText, activity, callback));
        builder.setNegativeButton(R.string.btn_cancel, null);
        // Outside taps do not close the dialog, so a half-typed remark is not lost to a stray
        // touch.
        builder.show().setCanceledOnTouchOutside(false);
    }

    /**
     * Sends the remark with an empty third argument. handleRelationError runs before the observeOn
     * hop, so local cleanup happens off the main thread, and the Response then reaches
     * onRemarkResult on the main thread.
     */
    static void confirmRemarkChange(int userId, EditText editText, BaseActivity activity,
                                    ResultCallback callback, DialogInterface dialog, int which) {
        String remark = editText.getText().toString();
        AppComponent.getInstance().getSettingsRepository()
                .updateFriendRelation(userId, remark, "")
                .map(FriendRelationFunc.create(userId))
                .compose(activity.<Response>bindUntilDestroy())
                .subscribeOn(SchedulerUtils.getAppScheduler())
                .observeOn(SchedulerUtils.getMainScheduler())
                .subscribe(RemarkUpdatedAction.create(callback, userId), RequestErrorAction.create(activity));
    }

    /**
     * Success or code 1030003 shows the long success toast. Code 1030011 or 1030010 calls the
     * callback with userId, after handleRelationError has already run the local cleanup. Any other
     * code shows the failure toast.
     */
    static void onRemarkResult(ResultCallback callback, int userId, Response response) {
        int code = response.getCode();
        if (response.isSuccess() || code == 1030003) {
            ToastUtil.showLongToast(R.string.msg_send_friend_request_succeeded);
        } else if (code == 1030011 || code == 1030010) {
            if (callback != null) {
                callback.onResult(userId);
            }
        } else {
            ToastUtil.showToast(R.string.msg_update_friend_info_fail);
        }
    }

    static void onRequestError(BaseActivity activity, Throwable throwable) {
        activity.showAlertDialog();
    }

    /**
     * Clears the friend notification, then writes with insertOrReplace a row holding only userId
     * and the current server time as dating time, which replaces any earlier row together with its
     * remark. If the contacts table has a name for this user, that name is sent as the new remark.
     * Finally listeners are told that the friend list changed.
     */
    public static void removeFriendLocally(int userId) {
        DatabaseComponent component = SessionManager.getCore().getDatabaseComponent();
        FriendsDao dao = component.getFriendsDao();
        component.getFriendNotificationDao().updateNotification(userId, 0);

        FriendInfo info = new FriendInfo();
        info.setUserId(userId);
        long now = TimeUtils.getServerTime();
        info.setDatingTime(now);
        dao.insertOrReplace(info);

        UserRepository.refreshUser(userId);
        String name = component.getContactDao().getContactName(userId);
        if (!StringUtils.isEmpty(name)) {
            updateRemarkName(userId, name);
        }
        MomentApplication.getComponent().getUserRepository()
                .postEvent("update_friend_list");
    }

    /**
     * The update runs and is observed on the app scheduler because nothing here touches the UI;
     * errors are dropped by IgnoreErrorAction.
     */
    public static void updateRemarkName(int userId, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("remark_name", name);
        updateFriendInfo(userId, map)
                .subscribeOn(SchedulerUtils.getAppScheduler())
                .observeOn(SchedulerUtils.getAppScheduler())
                .subscribe(BooleanAction.create(name, userId), IgnoreErrorAction.getInstance());
    }

    /**
     * result must not be null, because it is unboxed. When it is true, the remark and its pinyin
     * search key are written with a direct SQL update on the friends table, matched by user_id.
     * The in-memory remark is then updated and the "friends" event is posted.
     */
    static void saveRemarkLocally(String name, int userId, Boolean result) {
        if (result) {
            FriendsDao dao = SessionManager.getCore().getDatabaseComponent().getFriendsDao();
            ContentValues values = new ContentValues();
            values.put(FriendsDao$Properties.Remark.e, name);
            String searchKey = PinyinUtils.getPinyinInitials(name);
            values.put(FriendsDao$Properties.SearchKey.e, searchKey);
            dao.getDatabase().update("friends", values, "user_id=?", new String[]{userId + ""});
            UserInfo.setRemark(userId, name);
            MomentApplication.getComponent().getUserRepository().postEvent("friends");
        }
    }

    static void ignoreError(Throwable throwable) {
        // No-op
    }

    public static void showRemarkDialogForFragment(int userId, BaseLifecycleFragment fragment, ResultCallback callback) {
        // Fails fast when the fragment's activity is not a BaseActivity, which includes a detached
        // fragment whose activity is null.
        if (!(fragment.getActivity() instanceof BaseActivity)) {
            throw new IllegalStateException("the acitity is must be subclass of BaseActivity");
        }
        showRemarkDialog(userId, (BaseActivity) fragment.getActivity(), callback);
    }

    /**
     * Sends the relation update with empty strings and sets no schedulers, so the caller chooses
     * the threads. The emitted Boolean is true only for code 1030011, and in that case the local
     * friend data has already been rewritten.
     */
    public static Observable<Boolean> sendFriendRequest(int userId, BaseActivity activity) {
        return AppComponent.getInstance().getSettingsRepository()
                .updateFriendRelation(userId, "", "")
                .compose(activity.<Response>bindUntilDestroy())
                .map(DeleteFriendResultFunc.create(userId));
    }

    static Boolean handleFriendDeleted(int userId, Response response) {
        if (response.getCode() == 1030011) {
            removeFriendLocally(userId);
        }
        return response.getCode() == 1030011;
    }

    /**
     * On success the row is deleted, the user is refreshed, notifications are cleared and the list
     * event is posted; the result is only the success flag.
     */
    static Boolean deleteFriend(int userId, Response response) {
        if (response.isSuccess()) {
            DatabaseComponent component = SessionManager.getCore().getDatabaseComponent();
            FriendsDao dao = component.getFriendsDao();
            dao.deleteByKey((long) userId);

            UserRepository.refreshUser(userId);
            component.getFriendNotificationDao().updateNotification(userId, 0);

            MomentApplication.getComponent().getUserRepository()
                    .postEvent("update_friend_list");
        }
        return response.isSuccess();
    }

    /**
     * Returns the response unchanged so that onRemarkResult can still branch on the same code.
     */
    static Response handleRelationError(int userId, Response response) {
        int code = response.getCode();
        if (code == 1030011 || code == 1030010) {
            FriendRepository.removeFriendLocally(userId);
        }
        return response;
    }
}
