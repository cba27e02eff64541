/*
 * Searches local data as the user types and lists the matches. search stores the query and builds
 * a chain that starts from LocalContactsObservable, then appends friends found through
 * FriendDao.searchFriends. The combined list goes to the MomentListAdapter, and errors are
 * dropped. refreshSearch and a CLEAR chat event rerun the last stored query. Tapping a result
 * opens MessageActivity for that user.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.model.MessageItem;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.view.adapter.MomentActionListener;
import cn.talnerex.moment.view.adapter.MomentListAdapter;
import cn.talnerex.moment.widget.SearchView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.List;

public class GlobalSearchActivity extends BaseActivity implements MomentActionListener {
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.list)
    StickyListHeadersListView mListView;
    @BindView(R.id.tip_view)
    LinearLayout mTipView;

    MomentListAdapter adapter;
    private String query;
    private f.m subscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GlobalSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        ButterKnife.bind(this);
        setupViews();
        registerEventBus();
    }

    @OnClick(R.id.cancel)
    public void onClick() {
        finish();
    }

    void refreshSearch() {
        // Reruns whatever query was stored by the last search call.
        search(query);
    }

    void onSearchEvent(ChatEventType e) {
        // Only the CLEAR event type reruns the search; other types are ignored.
        if (e == ChatEventType.CLEAR) {
            search(query);
        }
    }

    void search(String query) {
        this.query = query;
        // Any earlier subscription is passed through b() before the field is replaced, so the
        // field only ever refers to the newest search.
        if (subscription != null) subscription.b();

        subscription = f.c_2.a(new LocalContactsObservable(this, query))
                .d(list -> addMatchingFriends(query, list))
                .d(GlobalSearchActivity::passThroughList)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(this::showResults, GlobalSearchActivity::ignoreSearchError);
    }

    static List addMatchingFriends(String query, List list) {
        // Appends to the list it receives, so results show local contact matches first and then
        // friend matches for the same query.
        list.addAll(SessionManager.getCore().getDaoSession().getFriendDao().searchFriends(query));
        return list;
    }

    static List passThroughList(List list) {
        return list;
    }

    void showResults(List list) {
        adapter.setItems(list);
    }

    /**
     * Errors are discarded; the adapter keeps the items from the previous successful search.
     */
    static void ignoreSearchError(Throwable throwable) {
    }

    private void setupViews() {
        // Query changes reach this activity only through SearchBoxListener; the adapter is created
        // after it, then attached with this activity as its click listener.
        mSearchView.setOnQueryChangeListener(new SearchBoxListener(this));
        adapter = new MomentListAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onMomentClick(View view, MessageItem messageItem) {
        MessageActivity.start(this, messageItem.getUserId(), messageItem.getUserName());
    }

    @Override
    public void onNotificationClick(View view, FriendSearchInfo notification) {
        MessageActivity.start(this, notification.getUserId(), notification.getShowName());
    }
}
