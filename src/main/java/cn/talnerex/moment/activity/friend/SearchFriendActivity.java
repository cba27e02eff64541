/*
 * Searches for users to add as friends and shows the results in a RecyclerView. A query submitted
 * from the search view goes through performSearch and then showFriends. A NewFriendInfo extra
 * instead fetches that one user through onFriendInfo. When the bus reports friend or blacklist
 * changes, onFriendAdded runs fillFriendStatus over the current results to refresh each user's
 * friend and blacklist flags from the local database. onResultClick blocks blacklisted users with
 * a toast and otherwise opens a remark dialog.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.core.database.dao.FriendsDao;
import cn.talnerex.moment.core.database.dao.FriendsDao$Properties;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.NewFriendInfo;
import cn.talnerex.moment.model.SearchFriendInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.StringValidator;
import cn.talnerex.moment.view.adapter.SimpleRecyclerAdapter;
import cn.talnerex.moment.widget.SearchView;
import cn.talnerex.moment.widget.TextSubmitListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends BaseActivity implements TextSubmitListener {

    SimpleRecyclerAdapter<SearchFriendInfo> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        context.startActivity(intent);
    }

    public static void startWithFriend(Context context, NewFriendInfo friendInfo) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        // onCreate reads the extra with the same spelling of this key, so the two must stay
        // identical.
        intent.putExtra("KEY_FRINED_INFO", friendInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.cancel_view) TextView mCancelView;

    @BindView(R.id.empty_view) View mEmptyView;

    @BindView(R.id.search_recycler_view) RecyclerView mRecyclerView;

    @OnClick(R.id.cancel_view)
    void onCancelClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);

        ButterKnife.bind(this);

        mSearchView.setOnQueryChangeListener(this);
        adapter = new SearchFriendAdapter(this, this, R.layout.item_friend_info);
        // The observer is registered before the adapter is attached, so it sees every change,
        // including the first one.
        adapter.registerAdapterDataObserver(new SearchEmptyObserver(this));
        mRecyclerView.setAdapter(adapter);


        // start() adds no extra, so the value is null in that case and the single-user lookup is
        // skipped.
        NewFriendInfo friendInfo = getIntent().getParcelableExtra("KEY_FRINED_INFO");
        if (friendInfo != null) {
            onFriendInfo(friendInfo);
        }
        registerEventBus();
    }

    void onFriendAdded() {
        // Only the list is copied. The SearchFriendInfo objects inside it are shared with the
        // adapter, and fillFriendStatus updates them in place.
        ArrayList<SearchFriendInfo> friendInfos = new ArrayList<>(adapter.getItems());
        f.c_2.b(friendInfos)
                .d(SearchFriendActivity::fillFriendStatus)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::showResults, SearchFriendActivity::logError);
    }

    /**
     * For each result, makes one friend lookup by user id and one blacklist check. A matching
     * friend row sets the friend flag to true and no row sets it to false. Returns the same list
     * it was given.
     */
    static ArrayList fillFriendStatus(ArrayList<SearchFriendInfo> friendInfos) {
        DatabaseComponent databaseComponent = SessionManager.getCore().getDatabaseComponent();
        FriendsDao friendsDao = databaseComponent.getFriendsDao();

        FriendInfo friendInfo;
        for (SearchFriendInfo info : friendInfos) {
            int userId = info.getUserId();
            friendInfo = friendsDao.l()
                .a(FriendsDao$Properties.UserId.a(userId), new b.a.a.c.m[0])
                .d();

            info.setBlackUser(databaseComponent.getBlackUserDao().isBlackUser(userId));

            if (friendInfo != null) {
                info.setFriend(true);
            } else {
                info.setFriend(false);
            }
        }

        return friendInfos;
    }

    void showResults(ArrayList<SearchFriendInfo> results) {
        adapter.setItems(results);
    }

    static void logError(Throwable e) {

    }

    void onResultClick(SearchFriendInfo item) {
        // 是否在黑名单内
        if (item.isBlackUser()) {
            ToastUtil.showToast(R.string.str_black_user);
            return;
        }

        FriendRepository.showRemarkDialog(item.getUserId(), this, null);
    }

    @OnClick(R.id.cancel_view)
    public void onClick() {

    }

    @Override
    public boolean onSubmit(String text) {
        performSearch(text);
        return false;
    }

    private void onFriendInfo(NewFriendInfo friendInfo) {
        // A friend id of zero or below counts as absent, so no fetch is started.
        if (friendInfo == null || friendInfo.getFriendId() <= 0) {
            return;
        }

        f.c_2.from(FriendRepository.fetchFriendInfo(friendInfo.getFriendId()))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy())
                .a(this::showFriends, this::onSearchError);
    }

    void onSearchError(Throwable throwable) {

        // Unlike onLoadError, a failed single-user fetch shows an alert dialog before clearing the
        // results.
        showAlertDialog();

        adapter.clear();
    }

    boolean searching;
    private void performSearch(String query) {
        if (StringUtils.isNullOrEmpty(query)) {
            return;
        }

        if (StringUtils.isNullOrEmpty(query)) {
            // 查询内容为空
            ToastUtil.showToast(R.string.str_search_empty_friend);
            return;
        }
        // A query that passes the username check is searched as exact. Any other query is searched
        // as a wildcard, but only when it is longer than two characters. Example: "ab" is rejected
        // with a toast unless it is a valid username, while "abc" becomes a wildcard search.
        boolean isQueryMobileNumber = StringValidator.isValidUsername(query);
        boolean isQueryWildCard = !isQueryMobileNumber && query.length() > 2;
        if (!isQueryMobileNumber && !isQueryWildCard) {
            ToastUtil.showToast(R.string.str_search_empty_friend);
            return;
        }

        searching = true;

        f.c_2.from(FriendRepository.searchFriends(query, isQueryWildCard))
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy())
                .a(this::showFriends,
                        this::onLoadError);

    }


    /**
     * A failed search clears the results without any message.
     */
    void onLoadError(Throwable throwable) {
        adapter.clear();
    }



    void showFriends(List<SearchFriendInfo> list) {

        // A null list is shown as empty, which also removes the previous results.
        if (list == null) {
            list = new ArrayList<>();
        }

        adapter.setItems(list);
    }

    @Override
    public void onTextChange(String query) {

    }

}
