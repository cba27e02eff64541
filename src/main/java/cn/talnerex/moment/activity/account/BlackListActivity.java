/*
 * Lists blacklisted users and lets the user remove one after confirming. onCreate sets up a
 * vertical RecyclerView with a BlackListAdapter, registers BlackListEmptyStateUpdater as its data
 * observer, and calls loadBlacklist. loadBlacklist reads the list from the BlackUserInfo DAO
 * through finishSubscriber and shows it with updateList. showRemoveDialog asks for confirmation;
 * confirming calls unblockUser, and on success extractList reloads the stored blacklist, which
 * setItems puts in the adapter.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.model.BlackUserInfo;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.view.adapter.SimpleRecyclerAdapter;
import cn.talnerex.moment.widget.ActionableTitleBar;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionableTitleBar mTitleBar;
    @BindView(R.id.black_user_list) RecyclerView mBlackListView;
    @BindView(R.id.empty_view) View mEmptyView;

    SimpleRecyclerAdapter<BlackUserInfo> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps this screen out of the history stack, so it is gone once
        // the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        ButterKnife.bind(this);
        mTitleBar.setActivityBackAction(this);

        adapter = new BlackListAdapter(this, this, R.layout.list_item_blacklist);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBlackListView.setLayoutManager(lm);
        mBlackListView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new BlackListEmptyStateUpdater(this));

        loadBlacklist();
    }

    private void loadBlacklist() {
        f.c_2.<List<BlackUserInfo>>a(BlackListActivity::finishSubscriber).a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler()).a(SchedulerUtils.getMainScheduler())
                .a(this::updateList, BlackListActivity::onLoadError);
    }

    /**
     * Reads the whole blacklist from the DAO inside the subscriber callback, after a check on
     * subscriber.c(); when that check is true, nothing is read.
     */
    static void finishSubscriber(f.l subscriber) {
        if(!subscriber.c()) {
            subscriber.d();
            subscriber.a(SessionManager.getCore().getDaoSession().getBlackUserInfoDao().loadBlacklist());
            subscriber.a_();
        }
    }

    /**
     * A null or empty list leaves the adapter as it was, so a load that finds no entries does not
     * clear rows already shown.
     */
    void updateList(List<BlackUserInfo> blackUserList) {
        if (blackUserList != null && !blackUserList.isEmpty()) {
            adapter.setItems(blackUserList);
        }
    }

    static void onLoadError(Throwable throwable) {
    }

    void showRemoveDialog(final int userId) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.msg_remove_from_blacklist);
        // The lambda captures userId, so a confirmed removal targets the user the dialog was
        // opened for; the cancel button has no listener.
        builder.setPositiveButton(R.string.text_ok, (dialog, which) -> onRemoveConfirmed(userId, dialog, which));
        builder.setNegativeButton(R.string.text_cancel, null);
        builder.show();
    }

    /**
     * dialog and which are ignored; only the captured userId is used.
     */
    final void onRemoveConfirmed(int userId, DialogInterface dialog, int which) {
        removeFromBlacklist(userId);
    }

    private void removeFromBlacklist(final int userId) {
        UserRepository.unblockUser(userId).d(BlackListActivity::extractList)
                .a(bindUntilDestroy()).b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::setItems, this::onRemoveError);
    }

    /**
     * Maps the unblock outcome to the list to show: true reloads the stored blacklist, and false
     * gives null, which setItems turns into a clear.
     */
    static List<BlackUserInfo> extractList(Boolean success) {
        if(success.booleanValue()) {
            return SessionManager.getCore().getDaoSession().getBlackUserInfoDao().loadBlacklist();
        }
        return null;
    }

    /**
     * null clears the adapter; any other list, even an empty one, replaces the items, unlike
     * updateList.
     */
    void setItems(List<BlackUserInfo> list) {
        if(list != null) adapter.setItems(list);
        else adapter.clear();
    }

    /**
     * Any failure in the unblock chain shows the inherited alert dialog and leaves the list
     * unchanged.
     */
    void onRemoveError(Throwable throwable) {
        showAlertDialog();
    }
}
