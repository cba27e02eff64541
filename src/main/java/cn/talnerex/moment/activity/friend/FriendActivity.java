/*
 * Shows the friends stored in the local database in a sticky-header list and jumps to the first
 * friend of a chosen key. onCreate binds the views, wires the title bar, the navigation bar and
 * the adapter, loads the friends and registers with the event bus, whose registrar sends
 * friend-list events back to loadFriendListFromLocal. onDestroy unregisters from the bus.
 * updateFriends builds indexMap from the first character of each friend's search key, and
 * onQuerySubmitted reads that map to scroll the list and show the chosen key in mKey.
 */
package cn.talnerex.moment.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.GlobalSearchActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.DatabaseComponent;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.FriendRepository;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.view.adapter.ItemClickListener;
import cn.talnerex.moment.view.adapter.SectionedMomentAdapter;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import cn.talnerex.moment.widget.SearchQueryListener;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendActivity extends BaseActivity implements
        ItemClickListener, SearchQueryListener {
    public final String TAG = FriendActivity.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent(context, FriendActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.stick_list_view)
    StickyListHeadersListView mStickListView;

    @BindView(R.id.key_view)
    TextView mKey;

    @BindView(R.id.quick_navigation)
    QuickNavigationBar mQuickNavigation;

    @BindView(R.id.empty_view)
    View mEmptyView;

    @BindView(R.id.action_bar) ActionableTitleBar mTitleBar;

    /**
     * updateFriends clears and refills this list in place, so setItems receives the same list
     * object on every load.
     */
    private List<FriendInfo> friends = new ArrayList<>();

    /**
     * Maps a one-character key string to the index of the first friend in its group. Friends with
     * an empty search key are filed under (char)127, which onQuerySubmitted reaches through "#".
     */
    private Map<String, Integer> indexMap = new HashMap<>();

    SectionedMomentAdapter adapter;

    @OnClick(R.id.search_view)
    void onSearchClick() {
        GlobalSearchActivity.start(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);

        ButterKnife.bind(this);


        mTitleBar.setActivityBackAction(this);
        mTitleBar.setRightActionClickListener(this::onAddClick);
        // The activity is passed in as the navigation bar's listener.
        mQuickNavigation.setOnChannelChangeListener(this);

        // The adapter has to exist before the first load, because updateFriends calls
        // adapter.setItems on it.
        setupAdapter();

        loadFriendListFromLocal();

        // Paired with the unregister call in onDestroy.
        MomentApplication.getComponent().getEventBus().register(this);
    }

    void onAddClick(View view) {
        AddFriendActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MomentApplication.getComponent().getEventBus().unregister(this);
    }

    /**
     * The UserInfo argument is not used; any user update simply reloads the whole list.
     */
    void onUserInfoUpdate(UserInfo userInfo) {
        loadFriendListFromLocal();
    }


    void loadFriendListFromLocal() {
        // Starts from the database component, maps it through getFriendList, ties the work to the
        // activity with bindUntilDestroy, and hands over the app and main schedulers.
        // updateFriends receives the loaded list and onLoadError receives any failure.
        f.c_2.b(SessionManager.getCore().getDatabaseComponent())
                .d(FriendActivity::getFriendList)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::updateFriends,
                        this::onLoadError);
    }

    /**
     * Returns a raw List so that the method reference fits the mapping step. The DAO result is
     * passed on as it is returned.
     */
    static List getFriendList(DatabaseComponent databaseComponent) {
        return databaseComponent
                .getFriendsDao()
                .queryAllFriends();
    }

    void updateFriends(List<FriendInfo> friendInfos) {
        // A null result leaves the current list and index map unchanged.
        if (friendInfos == null) {
            return;
        }

        int maxNonIndex = 127;
        Map<String, Integer> currentIndexMap = new HashMap<>();

        char currentKey = 10;
        int size = friendInfos.size();
        // Each key is compared only with the previous friend's key, so each stored index is where
        // a run of equal first characters begins. Example: search keys "amy", "anna", "bob" and ""
        // give a→0, b→2 and (char)127→3.
        for (int index = 0; index < size; ++index) {
            FriendInfo friendInfo = friendInfos.get(index);
            String searchKey = friendInfo.getSearchKey();
            char key;
            if (StringUtils.isEmpty(searchKey)) {
                // 弄一个非法字符
                key = (char)maxNonIndex;
            } else {
                key = searchKey.charAt(0);
            }

            if (key == currentKey) {
                continue;
            }

            // 为新的key
            currentKey = key;
            // If a key comes back after a different key, put replaces its earlier index with the
            // later one.
            currentIndexMap.put(String.valueOf(key), index);
        }

        // The index map and the friend list are both replaced only after the scan over the whole
        // result has finished.
        indexMap.clear();
        indexMap.putAll(currentIndexMap);

        this.friends.clear();
        this.friends.addAll(friendInfos);


        adapter.setItems(this.friends);
    }



    void onLoadError(Throwable e) {

    }



    private void setupAdapter() {
        adapter = new SectionedMomentAdapter(this);
        mStickListView.setAdapter(adapter);
        adapter.setListener(this);
        // The observer is registered before any items are set, so the first load is observed as
        // well.
        adapter.registerDataSetObserver(new FriendEmptyObserver(this));
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(View view, int position, FriendInfo item) {
        FriendRepository.openSpace(this, item.getUserId());
    }

    @Override
    public boolean onQuerySubmitted(String text) {
        // "#" stands for the entries without a search key
        String key = text.equals("#") ? String.valueOf((char)127) : text;

        // Continuing the example, "#" looks up (char)127 and gets 3, and "b" gets 2. A key with no
        // entry leaves both the list position and mKey unchanged.
        Integer position = indexMap.get(key);
        if (position != null) {
            if (mKey.getVisibility() != View.VISIBLE) {
                mKey.setVisibility(View.VISIBLE);
            }
            mKey.setText(text);
            // Adapter positions come after the list's header views, so the header view count is
            // added to the position. The negated header overlap for that same position is passed
            // as the offset from the top.
            mStickListView.setSelectionFromTop(position + mStickListView.getHeaderViewsCount(), - mStickListView.getHeaderOverlap(position + mStickListView.getHeaderViewsCount()));
        }

        // Returns false whether or not the key was found.
        return false;
    }

    @Override
    public void onSearchClosed() {
        // Hides the key indicator that onQuerySubmitted made visible.
        mKey.setVisibility(View.GONE);
    }
}
