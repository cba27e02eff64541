/*
 * Lists new-friend notifications in a RecyclerView. onCreate sets a linear layout manager, wires
 * the action bar, creates the adapter with a data observer, registers with the event bus and calls
 * updateReadCountAndLoadData. That method starts two independent loads, loadNotifications and
 * loadFriendNotifications, and the second one delivers its list to showList. The title bar's right
 * action runs loadNewFriends, which marks every notification as read and then posts
 * update_friend_notification on the bus.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.GlobalSearchActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.database.dao.FriendNotificationDao;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;

import java.util.List;

public class NewFriendActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewFriendActivity.class));
    }

    @BindView(R.id.search_recycler_view) RecyclerView mRecyclerView;

    @BindView(R.id.action_bar) ActionableTitleBar mActionBar;

    NewFriendAdapter adapter;


    @OnClick(R.id.search_entry)
    void onSearchClick() {
        GlobalSearchActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);

        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mActionBar.setActivityBackAction(this);
        mActionBar.setRightActionClickListener(this::onRightActionClick);

        adapter = new NewFriendAdapter(this, this, this);
        // The observer is registered before setAdapter and before any data is loaded, so it sees
        // the first setItems.
        adapter.registerAdapterDataObserver(new NewFriendRightActionUpdater(this));
        mRecyclerView.setAdapter(adapter);
        registerEventBus();

        // The same method is the registrar's target for six bus topics, so this first load and
        // later refreshes take the same path.
        updateReadCountAndLoadData();
    }

    void onRightActionClick(View view) {
        loadNewFriends();
    }

    private void loadNewFriends() {
        f.c_2.b(SessionManager.getCore().getDatabaseComponent().getFriendNotificationDao())
                .d(this::markNotificationsRead)
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy())
                .b(new NewFriendClearSubscriber(this));
    }

    /**
     * Used as the chain's mapping step with the notification DAO. It returns true once markAllRead
     * has run and the event has been posted.
     */
    Boolean markNotificationsRead(FriendNotificationDao friendNotificationDao) {
        friendNotificationDao.markAllRead();
        // The post comes after markAllRead, so listeners react only once the notifications are
        // already marked as read.
        getAppComponent().getEventBus().post("update_friend_notification");
        return true;
    }

    private void loadNotifications() {
        f.c_2.a(new NewFriendMarkReadOnSubscribe(this))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getAppScheduler())
                .b(new NewFriendUpdateSubscriber(this));
    }


    void updateReadCountAndLoadData() {
        loadNotifications();
        loadFriendNotifications();
    }

    /**
     * Runs the same two loads as updateReadCountAndLoadData. The UserInfo argument is not used.
     */
    void onUserInfoUpdate(UserInfo userInfo) {
        loadNotifications();
        loadFriendNotifications();
    }

    private void loadFriendNotifications() {
        f.c_2.a(new NewFriendListOnSubscribe(this))
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::showList,
                        NewFriendActivity::logError);
    }



    /**
     * The raw list produced by the chain is passed directly to the adapter.
     */
    void showList(List newFriendInfos) {
        adapter.setItems(newFriendInfos);
    }

    static void logError(Throwable e) {

    }
}
