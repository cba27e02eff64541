/*
 * Shows a two-column feed of posts in a RecyclerView inside a SwipeRefreshLayout, with a strip of
 * pending or failed posts above it. reloadFirstPage feeds onPageLoaded or onFirstPageError, and
 * loadNextPage feeds onNextPageLoaded or onNextPageError. lastCursor carries each page's flag to
 * the next request, and a non-null moreSubscription marks a next-page request in flight.
 * MomentListener callbacks drive the strip, with one BlogFragment$PostingItemHolder per post id in
 * postingHolders. The lifecycle methods pause, resume and recycle the views in pausableViews.
 */
package cn.talnerex.moment.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.activity.media.CaptureActivity;
import cn.talnerex.moment.activity.message.SendActivity;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.NotRunningException;
import cn.talnerex.moment.core.MomentListener;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.load.MJpegLoader;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;
import cn.talnerex.moment.model.PostInfo;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.widget.GyroscopeCallback;
import cn.talnerex.moment.widget.MJpegImageView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BlogFragment extends ViewCachingFragment implements MomentListener {

    @BindView(R.id.recyclerview)    RecyclerView mRecyclerView;
    @BindView(R.id.empty)            View mEmptyView;
    @BindView(R.id.refresh)         SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.posting_list)    LinearLayout mPostingList;
    @BindView(R.id.send)            FloatingActionButton mFab;

    /**
     * onPause, onResume and onStop walk this list; setupRecyclerView and onDestroy empty it.
     */
    final List<MJpegImageView>
            pausableViews = new LinkedList<>();
    /**
     * Flag of the last page that had posts, sent to fetchDynamicInfo; reloadFirstPage resets it to
     * "".
     */
    String  lastCursor = "";
    static final DynamicInfo
            placeholderPost = new DynamicInfo();
    BlogListAdapter adapter;
    /**
     * loadNextPage checks moreSubscription, which stays null except while a next-page request is
     * pending.
     */
    private f.m
            postsSubscription, moreSubscription;
    /**
     * Keyed by PostInfo.getId(), so each post id has at most one holder and one row in
     * mPostingList.
     */
    private final Map<String, BlogFragment$PostingItemHolder>
            postingHolders = new HashMap<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_blog, container, false);
        // Binding must come first, since every setup step and restorePostings read the @BindView
        // fields. The adapter is set before reloadFirstPage, whose results reach it in
        // onPageLoaded.
        ButterKnife.bind(this, v);
        setupRecyclerView();
        setupAdapter();
        bindListeners();
        subscribeBlogs();
        reloadFirstPage();
        MomentApplication.getComponent().getEventBus().register(this);
        // The strip starts from getMoments() before the listener is added, and later changes
        // arrive through the MomentListener callbacks; onDestroy undoes both registrations.
        restorePostings();
        SessionManager.getCore().getMomentManager().addListener(this);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pausableViews.clear();
        MomentApplication.getComponent().getEventBus().unregister(this);
        // removeListener can throw NotRunningException; catching it lets destruction carry on.
        try {
            SessionManager.getCore().getMomentManager().removeListener(this);
        } catch (NotRunningException e) {
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        for (MJpegImageView mji : pausableViews) {
            mji.onPause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        adapter.f();
        for (GyroscopeCallback mji : pausableViews) {
            mji.onResume();
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        for (MJpegImageView mji : pausableViews) {
            // Each view is recycled before the shared loader cache is cleared.
            MJpegLoader.recycle(mji);
        }
        MJpegLoader.clearCache();
        // Hint to garbage collect.
        System.gc();
    }


    private void bindListeners() {
        mRefreshLayout.setOnRefreshListener(BlogRefreshListener.create(this));
        mRecyclerView.addOnScrollListener(new BlogScrollListener(this));
    }


    private void subscribeBlogs() {
        // The resulting subscription is not stored, so reloadFirstPage leaves it alone;
        // BlogListConsumer and BlogThrowableConsumer are the two handlers given to the chain.
        f.c_2
                .b((Object) null)
                .d(BlogValueMapper.getInstance())
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(
                        BlogListConsumer.create(this),
                        BlogThrowableConsumer.getInstance()
                );


    }

    /**
     * The argument is ignored. Returns every post the moment manager holds.
     */
    static List loadDrafts(Object ignored) {
        return SessionManager.getCore().moment().getMoments();
    }

    void showBlogs(List posts) {
        // Passes "" as the cursor flag because these posts come from the moment manager rather
        // than from a page.
        adapter.replaceItems(posts, "");

    }

    /**
     * Does nothing, so any error routed here is dropped.
     */
    static void ignoreError(Throwable error) {
        // no-op
    }


    private void hideRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    final void reloadFirstPage() {
        // Calls b on the earlier first-page request before replacing it. moreSubscription is also
        // nulled, because loadNextPage starts nothing while it is set.
        if (postsSubscription != null) {
            postsSubscription.b();
        }
        if (moreSubscription != null) {
            moreSubscription.b();
            moreSubscription = null;
        }

        // Paging restarts from the new first page; onPageLoaded sets the cursor again.
        lastCursor = "";

        postsSubscription = MomentManager
                .fetchLatestDynamicInfo()
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(
                        BlogItemConsumer.create(this),
                        BlogRefreshErrorConsumer.create(this)
                );
    }

    void onPageLoaded(DynamicList dynamicList){
        List<DynamicInfo> posts = dynamicList.getDynamicInfos();
        // The cursor moves only when the page has posts. An empty or null list keeps the "" set by
        // reloadFirstPage, while replaceItems still receives the flag.
        if (posts!=null && !posts.isEmpty()) {
            lastCursor = dynamicList.getFlag();
        }
        hideRefreshing();
        adapter.replaceItems(posts, dynamicList.getFlag());
    }

    void onFirstPageError(Throwable error) {
        // Only the spinner stops; the adapter keeps the items it already shows.
        hideRefreshing();
    }

    /**
     * Loads the page after lastCursor unless a page is already being loaded.
     */
    final void loadNextPage() {
        // For example, two quick calls start a single request; the second does nothing until
        // onNextPageLoaded or onNextPageError clears moreSubscription.
        if (moreSubscription == null) {
            moreSubscription = MomentManager
                    .fetchDynamicInfo("" + lastCursor)
                    .a(bindUntilDestroy())
                    .b(SchedulerUtils.getAppScheduler())
                    .a(SchedulerUtils.getMainScheduler())
                    .a(
                            BlogDetailConsumer.create(this),
                            BlogLoadErrorConsumer.create(this)
                    );
        }
    }

    void onNextPageLoaded(DynamicList dynamicList) {
        List<DynamicInfo> posts = dynamicList.getDynamicInfos();
        lastCursor = dynamicList.getFlag();
        adapter.appendItems(posts);
        // Cleared after the cursor and items are updated, so the next loadNextPage asks for the
        // page after this one.
        moreSubscription = null;
    }

    void onNextPageError(Throwable error) {
        // Without this reset, one failed page would block every later loadNextPage.
        moreSubscription = null;
    }

    // presentation logic
    private void setupAdapter() {
        adapter = new BlogListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.a(new BlogDataObserver(this));
    }
    private void setupRecyclerView() {
        pausableViews.clear();
        // Two columns, with GridSpanSizeLookup deciding how many each item spans.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
        layout.setSpanSizeLookup(new GridSpanSizeLookup(this));
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        // A null animator turns off RecyclerView's item change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration());

        int defaultSize      = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.refresh_offset_3x);
        // For example, if refresh_offset_3x resolves to 48 px, the spinner's pull ends 96 px down.
        mRefreshLayout.setProgressViewEndTarget(true, 2 * defaultSize);
        mRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.primary));
    }
    private void refreshAndReload() {
        // mRefreshLayout is null before binding, and this method then does nothing.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            reloadFirstPage();
        }
    }

    /**
     * Its signature matches the one named in BlogFragment$$SubRegister's "blog_deleted_event"
     * subscription.
     */
    void onBlogDeleted(String blogId) {
        adapter.removeItem(blogId);
    }
    void onProfileUpdate() {
        adapter.f();
    }


    @OnClick(R.id.send)
    void postBlog(View v) {

        // The request code 300 must match the check in onActivityResult.
        CaptureActivity.startFromFragment(this, v, 300);
    }
    @OnClick(R.id.nav_left_action)
    void onLeftActionClick() {
        ((MainActivity)getActivity()).switchPage(1, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with result data starts SendActivity; every other result goes
        // to super.
        if (requestCode == 300
            && resultCode == Activity.RESULT_OK && data != null) {
            SendActivity.start(getActivity(), data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void restorePostings() {
        MomentManager mm = SessionManager.getCore().getMomentManager();
        showPostings(mm.getMoments());
    }
    /**
     * An empty list clears and hides the strip. Otherwise each holder adds its own row as it is
     * built and is stored by posting id; a repeated id refreshes the existing holder instead.
     */
    private void showPostings(List<PostInfo> moments) {
        LinearLayout listView = mPostingList;
        if (moments.isEmpty()) {
            listView.removeAllViews();
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            MomentManager mm = SessionManager.getCore().getMomentManager();
            for (PostInfo moment : moments) {
                BlogFragment$PostingItemHolder holder = postingHolders.get(moment.getId());
                if (holder != null) {
                    holder.refreshState();
                    continue;
                }
                holder = new BlogFragment$PostingItemHolder(this, mm, moment, listView);
                postingHolders.put(moment.getId(), holder);
            }
        }
    }
    @Override
    public void onLoaded(final List<PostInfo> moments) {
        showPostings(moments);
    }
    @Override
    public void onAdded(PostInfo moment) {
        // A known id only refreshes that row. A new id builds a row and shows the strip again,
        // because showPostings hides it when the list is empty.
        BlogFragment$PostingItemHolder holder = postingHolders.get(moment.getId());
        if (holder != null) {
            holder.refreshState();
        } else {
            MomentManager mm = SessionManager.getCore().getMomentManager();
            holder = new BlogFragment$PostingItemHolder(this, mm, moment, mPostingList);
            postingHolders.put(moment.getId(), holder);
            if (mPostingList.getVisibility()!=View.VISIBLE) {
                mPostingList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProgress(PostInfo moment, int percent) {
        // Looks up the holder created by showPostings or onAdded for this id.
        postingHolders.get(moment.getId()).updateProgress(percent);
    }

    @Override
    public void onChanged(PostInfo moment) {
        postingHolders.get(moment.getId()).refreshState();
    }

    @Override
    public void onDeleted(PostInfo moment) {
        // remove returns the holder, and its row leaves the strip. The strip is hidden once its
        // last row is gone, and the feed is then reloaded with the spinner shown.
        postingHolders.remove(moment.getId()).removeFromList();
        if (mPostingList.getChildCount() == 0 && mPostingList.getVisibility()!=View.GONE) {
            mPostingList.setVisibility(View.GONE);
        }
        refreshAndReload();
    }

    @Override
    public void onCancelled(PostInfo moment) {
        // Same removal as onDeleted, but without reloading the feed.
        postingHolders.remove(moment.getId()).removeFromList();
        if (mPostingList.getChildCount() == 0 && mPostingList.getVisibility()!=View.GONE) {
            mPostingList.setVisibility(View.GONE);
        }
    }
}
