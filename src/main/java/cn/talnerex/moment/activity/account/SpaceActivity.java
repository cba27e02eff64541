/*
 * Shows a user's space page: a two-column grid whose first row is a profile header and whose other
 * rows are that user's posts, fetched page by page with a cursor. onCreate reads the user id from
 * the launch intent. For the logged-in user the header comes from the session profile; for others
 * it comes from the local store and then the server. The event-bus handlers reload the header or
 * drop deleted posts. The header menu dialog leads to friend, remark and block actions, and
 * methods such as markFlagged and clearFlag change the user's flags and redraw the header.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.friend.SetRemarkNameActivity;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.api.UserApi;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.load.MJpegLoader;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicState;
import cn.talnerex.moment.model.PersonalDynamicList;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.view.AlertDialog;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.GyroscopeCallback;
import cn.talnerex.moment.widget.MJpegImageView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SpaceActivity extends BaseActivity {
    final static DynamicInfo sectionHelper = new DynamicInfo();
    /**
     * The id travels as an int under KEY_USER_ID; onCreate reads it back with -1 when it is
     * absent.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, SpaceActivity.class);
        intent.putExtra("KEY_USER_ID", userId);
        context.startActivity(intent);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(cn.talnerex.moment.R.id.mRecyclerView) RecyclerView mRecyclerView;

    @BindView(cn.talnerex.moment.R.id.mChatView) View mChatView;
    @BindView(cn.talnerex.moment.R.id.mTitleBar) ActionableTitleBar mTitleBar;

    /**
     * Position 0 is the header, so post i sits at adapter position i + 1.
     */
    SpaceAdapter adapter;
    GridLayoutManager layoutManager;
    private AlertDialog dialog;
    long userId ;
    /**
     * Non-null while a page load is running. loadBlogs uses it to skip or replace a load, and both
     * onBlogsLoaded and onLoadError reset it to null.
     */
    private f.m subscription;
    /**
     * Each view here is resumed in onResume, paused in onPause and recycled in onDestroy.
     */
    private final List<cn.talnerex.moment.widget.MJpegImageView> imageViews = new LinkedList<>();

    /**
     * Paging cursor taken from the last page's flag; the empty string asks for the first page.
     */
    String cursor = "";
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space);
        ButterKnife.bind(this);
        // Stored as long but only ever assigned from this int extra, so the (int) casts below keep
        // its value.
        userId  = getIntent().getIntExtra("KEY_USER_ID", -1);

        layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacingDecoration(this));
        adapter = new SpaceAdapter(this);
        // On one's own page the header is built from the session profile and the chat button is
        // hidden. Otherwise the header loads from the local store and then the server.
        boolean self = userId == SessionManager.getDefaultInstance().getLoginUserId();

        if(self){
            updateMyProfile();
            mChatView.setVisibility(View.GONE);
        } else {
            loadUserInfo((int) userId);
        }
        mTitleBar.setActivityBackAction(this);
        // Profile icon on one's own page and the more icon otherwise; SpaceClick is built with the
        // same self flag.
        mTitleBar.setRightActionDrawable(self ? R.drawable.title_action_profile : R.drawable.title_action_more);
        mTitleBar.setRightActionClickListener(SpaceClick.create(this, self));
        mRecyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new SpaceSpanSizeLookup(this));
        setupScrollListener();
        // The first page is requested only after the adapter, span lookup and scroll listener are
        // in place.
        loadBlogs(true);
        registerEventBus();

    }

    /**
     * On one's own page this opens PersonalPageActivity. Otherwise it builds the menu for the
     * adapter's current user, and showActionDialog shows nothing while that user is still null.
     */
    void onHeaderAction(boolean self, View v){
        if(self){
            PersonalPageActivity.start(this);
        }else {
            UserInfo user = adapter.getUser();
            showActionDialog(user);
        }
    }

    /**
     * The event's info is ignored; the header reloads for this page's userId.
     */
    void onUserInfoUpdate(UserInfo info){
        loadUserInfo((int) userId);
    }

    /**
     * Redraws only the header row.
     */
    void updateHeader(){
        adapter.notifyItemChanged(0);
    }

    /**
     * Copies these eight profile fields into a new UserInfo; every other field keeps whatever a
     * new UserInfo holds.
     */
    void updateMyProfile(){
        Profile profile = SessionManager.getDefaultInstance().getUser();
        UserInfo userInfo = new UserInfo() ;
        userInfo.setUserId(profile.getUserId());
        userInfo.setLastLoginTime(profile.getLastLoginTime());
        userInfo.setNextPoints(profile.getNextPoints());
        userInfo.setPoints(profile.getPoints());
        userInfo.setLevel(profile.getLevel());
        userInfo.setGender(profile.getGender());
        userInfo.setAccount(profile.getAccount());
        userInfo.setBirth(profile.getBirth());
        adapter.setUser(userInfo);
    }

    private void setupScrollListener(){
        mRecyclerView.addOnScrollListener(new SpaceScrollListener(this));
    }

    private UserInfo loadLocalUser(int userId){
        return SessionManager.getCore().getHttpClient().getUserDao().queryUserInfo(userId);
    }

    void onFriendStateChanged(){
         loadUserInfo((int) userId);
    }

    private void loadUserInfo(int userId){
        // cached user first, then the update from the server
        f.c_2 user = f.c_2.b(Integer.valueOf(userId))
                .d(SpaceIntFunction.create(this, userId))
               .b(SchedulerUtils.getAppScheduler())
               .a(SchedulerUtils.getMainScheduler());

        user.c(SpaceUserFunction.create(this, userId))
                .a(SchedulerUtils.getMainScheduler())
                .b(SchedulerUtils.getAppScheduler())
                .a(bindUntilDestroy())
                .a(SpaceUserConsumer.create(this), SpaceErrorConsumer.getInstance());
    }

    /**
     * The key argument is not read; the result is whatever the local store returns for userId, and
     * updateUserInfo accepts null for it.
     */
    UserInfo resolveUserInfo(int userId, Integer key) {
        UserInfo cacheValue = loadLocalUser(userId);
        return cacheValue;
    }

    /**
     * The cached user's token is sent as the version, or 0 with no cache. For example, a
     * cached token of 5 sends 5, so the server can reply with only the changed part.
     */
    f.c_2 updateUserInfo(int userId, UserInfo prevUser){
        // The cached record, or null, goes into the header before the request is sent.
        adapter.setUser(prevUser);
        UserApi service = AppComponent.getInstance().getCacheRepository();
        int prevVersion = prevUser == null ? 0 : prevUser.getToken();
        return service.getUserInfoMap(userId, prevVersion)
                .d(SpaceResultFunction.create(this, prevUser, prevVersion, userId))
                .b(SchedulerUtils.getAppScheduler());
    }

    /**
     * Always returns the record reloaded from the local store. After a failed response this is the
     * cached user, or an unfilled record if none was stored.
     */
    final UserInfo mergeUserResponse(UserInfo prevUser, int prevVersion, int userId, Response response) {
        // A failed response skips both the store update and the avatar eviction, so only the
        // reload below runs.
        if(response.isSuccess()) {
            UserInfo user = UserInfo.fromMap((Map) response.getData(), prevUser);
            //对于map返回的内容，为更新的部分，需要与以前的部分结合起来
            if(user != null) {
                SessionManager.getCore().getHttpClient().getUserDao().c(user);
            }
            // With prevVersion 5, a returned token of 6 evicts the avatar and a token of 5 keeps
            // it. With no cache, prevVersion is 0, so any non-zero token evicts it, and a null
            // merge always evicts.
            if(user ==null || prevVersion != user.getToken()){
                Avatar.evict(userId);
            }

        }
        // Reading back from the store means the header shows the stored record, not the in-memory
        // merge.
        UserInfo user = loadLocalUser(userId);
        return  user;
    }

    void showUserInfo(UserInfo userInfo) {
        adapter.setUser(userInfo);
    }

    /**
     * Drops the error without any feedback.
     */
    static void ignoreError(Throwable throwable) {
    }


    /**
     * Removes every post whose article id equals blogId; a null blogId matches nothing.
     */
    void onBlogDelete(String blogId){
        List<DynamicInfo> items = adapter.getItems();
        if(items != null && !items.isEmpty()){
            for(int i=0; i<items.size(); i++){
                DynamicInfo blog = items.get(i);
                String id = blog.getArticleId();
                if(id != null && id.equals(blogId)){
                    items.remove(i);
                    // The index is shifted by one for the header row.
                    adapter.notifyItemRemoved(i + 1);
                    // Steps back so the element that slid into index i is checked too. In [A, B,
                    // C], removing B at 1 notifies position 2 and rechecks index 1, which now
                    // holds C.
                    i--;
                }
            }
        }

    }


    void loadBlogs(boolean clear){
        if(clear) {
            cursor = "";
        }
        // a running load is cancelled only when starting over
        if(subscription != null){
            if(clear) {
                subscription.b();
            } else {
                // A non-clearing call made during a load is dropped, so a second request for the
                // same cursor is not started.
                return;
            }
        }
        // The cursor is read now; bindPage advances it when the page arrives.
        subscription = AppComponent.getInstance().getEventRepository().getAccountInfo((int) userId, cursor)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(SpaceFlagConsumer.create(this, clear), SpaceErrorHandler.create(this));
    }

    /**
     * first tells whether the page replaces or extends the list. A failed response leaves the list
     * and cursor unchanged but still clears subscription, so the next loadBlogs can run.
     */
    void onBlogsLoaded(boolean first, Response response) {
        if(response.isSuccess()) {
            PersonalDynamicList result = (PersonalDynamicList) response.getData();
            bindPage(result, first);
        }
        subscription = null;
    }

    /**
     * Clearing subscription lets a later loadBlogs retry the same cursor, which was not advanced.
     */
    final void onLoadError(Throwable th){
        dismissProgressDialog();
        subscription = null;
    }

    private void bindPage(PersonalDynamicList page, boolean first){
        if(page != null) {
            // The next loadBlogs(false) continues from this flag.
            cursor = page.getFlag();
            DynamicState state = page.getState();
            // When the page has no state, the counts keep their previous values.
            if(state != null) {
                adapter.setChatCount(state.getTotalReplyNum());
                adapter.setPictureCount(state.getTotalTopicNum());
            }
            List<DynamicInfo> blogs = page.getDynamicInfos();
            if (first) {
                adapter.setItems(blogs);
            } else {
                adapter.appendItems(blogs);
            }
            // Redraws every row, including the header with its new counts.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the chat with this page's user, passing an empty string; the button is hidden on one's
     * own page.
     */
    @OnClick(cn.talnerex.moment.R.id.mChatView) void onChatViewClick(){
        MessageActivity.start(this,userId, "");
    }

    /**
     * Without the black-user flag, a friend gets set_nick_name, hint_delete_friend, space_black
     * and action_report, and anyone else gets add_friend, space_black and action_report. With the
     * flag set, the user gets msg_cancel_black and action_report. Cancel is always added, and the
     * dialog is kept so onDestroy can dismiss it.
     */
    private void showActionDialog(final UserInfo u){
        if(u == null) {
            return;
        }
        final DialogBuilder b = new DialogBuilder(this);
        if(!u.isBlackUser()) {
            if (!u.isFriend()) {
                b.addNeutralButton(R.string.add_friend, SpaceBlockDialogClick.create(this, u));
            } else {
                b.addNeutralButton(R.string.set_nick_name, SpaceUserDialogCancelListener.create(this, u));
                b.addNeutralButton(R.string.hint_delete_friend, SpaceBlockUserDialogClick.create(this, u));
            }
            b.addNeutralButton(R.string.space_black, SpaceBlacklistUserDialogClick.create(this, u));
            b.addNeutralButton(R.string.action_report, SpaceDialogAccessClick.create(this));
        }else {
            b.addNeutralButton(R.string.msg_cancel_black, SpaceUserDialogClickListener.create(this, u));
            b.addNeutralButton(R.string.action_report, SpaceRemoveFriendDialogClick.create(this));
        }
        b.setNegativeButton(R.string.cancel, null);
        dialog = b.create();
        dialog.show();
    }

    /**
     * Opens FriendRepository's remark dialog for this user; dialogInterface and which are not
     * read.
     */
    final void onBlock(UserInfo info, DialogInterface dialogInterface, int which) {
        FriendRepository.showRemarkDialog(info.getUserId(), this, SpaceIntCallback.create(this, info));
    }

    /**
     * Marks the user as a friend and redraws the header row.
     */
    void markReplied(UserInfo user, int userId) {
            user.setFriend(true);
            adapter.notifyItemChanged(0);
    }

    final void onSetRemarkName(UserInfo u, DialogInterface d, int w){
        SetRemarkNameActivity.start(this, u.getUserId());
    }

    /**
     * Asks FriendRepository to confirm deleting this page's userId, with a listener built for
     * user.
     */
    final void onBlockUser(UserInfo user, DialogInterface dialogInterface, int which) {
        FriendRepository.showDeleteFriendDialog((int) userId,this,  SpaceSwitchListener.create(this, user));
    }

    /**
     * Only a true result clears the friend flag and redraws the header; false leaves the user
     * untouched.
     */
    void resetFlags(UserInfo user, boolean b) {
        if(b){
            user.setFriend(false);
            user.setFriend(false);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * The same confirmation flow, but through UserRepository, with a different listener built for
     * user.
     */
    final void onBlacklistUser(UserInfo user, DialogInterface dialogInterface, int which) {
        UserRepository.showDeleteFriendDialog((int) userId, this, SpaceToggleListener.create(this, user));
    }


    /**
     * On true, marks the user as blacklisted and not a friend, so the next menu offers
     * msg_cancel_black instead.
     */
    void markFlagged(UserInfo user, boolean b) {
        if(b) {
            user.setBlackUser(true);
            user.setFriend(false);
            adapter.notifyItemChanged(0);
        }
    }


    /**
     * The id is sent as a decimal string: 42 becomes "42".
     */
    void onRemoveFriend(DialogInterface dialogInterface, int which) {
        UserRepository.showUserMenuDialog("" + userId, this);
    }

    /**
     * Calls UserRepository.unblockUser for this page's user; SpaceBooleanResultAction, built with
     * user, receives the result, and SpaceErrorAction receives failures.
     */
    final void confirmDeleteFriend(final UserInfo user, DialogInterface dialog, int which) {
        UserRepository.unblockUser((int) userId)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(SpaceBooleanResultAction.create(this, user), SpaceErrorAction.create());

    }

    /**
     * Clears the black-user flag whatever changed holds, then redraws the header.
     */
    void clearFlag(UserInfo user, Boolean changed) {
        user.setBlackUser(false);
        adapter.notifyItemChanged(0);
    }
    private static void handleError(Throwable th) {}
    void onRemoveFriendClick(DialogInterface dialogInterface, int i) {
        UserRepository.showUserMenuDialog("" + userId, this);

    }

    /**
     * Resumes each image view, then redraws every row, the header included.
     */
    @Override
    protected void onResume() {
        super.onResume();
        for(GyroscopeCallback view: imageViews){
            view.onResume();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for(MJpegImageView view: imageViews){
            view.onPause();
        }
    }


    @Override
    protected void onDestroy() {
        // The menu dialog is dismissed first so it does not outlive the activity's window.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
        // Each image view is recycled through MJpegLoader before the loader cache is cleared and
        // the list emptied.
        for(MJpegImageView view: imageViews){
            MJpegLoader.recycle(view);
        }
        MJpegLoader.clearCache();
        System.gc();
        imageViews.clear();
    }

}
