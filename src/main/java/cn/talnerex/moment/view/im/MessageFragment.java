/*
 * Shows one page of IM messages, chosen by dataIndex, in a RecyclerView inside a SwipeLayout. The
 * hosting Activity, as MessageHost, supplies the messages and loads neighbouring pages. The
 * factories store the first, load_next_page, has_history and data_index arguments, and onCreate
 * reads them back. createView binds the views, fills the adapter from
 * listener.getMessages(dataIndex), adds scroll and touch listeners, and registers with the event
 * bus; releaseView unregisters. requestPage asks the host for page dataIndex ± 1, and
 * updateLoadState records the outcome. onCreateAnimator slides the fragment vertically unless it
 * is the first one.
 */
package cn.talnerex.moment.view.im;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.MessageType;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.view.fragment.ViewCachingFragment;
import cn.talnerex.moment.widget.SwipeDirection;
import cn.talnerex.moment.widget.SwipeLayout;

import java.util.List;

public class MessageFragment extends ViewCachingFragment implements OnItemClickListener {

    @BindView(R.id.swipe_layout)    SwipeLayout mSwipeLayout;
    @BindView(R.id.message_list)    RecyclerView mRecyclerView;

    /**
     * Page index passed to the host. Page 0 has no previous page for requestPage and is the only
     * page refreshItems reloads.
     */
    private int dataIndex;
    /**
     * True for the two-argument newInstance or when no arguments exist, and then onCreateAnimator
     * returns no animation.
     */
    private boolean first = true;
    private boolean hasHistory;
    /**
     * Sets the slide direction in onCreateAnimator. onCreate, markLoadNextPage and updateLoadState
     * overwrite it.
     */
    private boolean loadNextPage;
    private MessageAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach. createView uses it without a check, so it relies on
     * being attached.
     */
    MessageHost listener;
    boolean scrollOnUpdate = true;

    /**
     * The two-argument form marks the fragment as first with loadNextPage true. The three-argument
     * form is for later pages, which animate in.
     */
    public static MessageFragment newInstance(int dataIndex, boolean hasHistory) {
        return buildInstance(dataIndex, true, hasHistory, true);
    }

    public static MessageFragment newInstance(int dataIndex, boolean hasHistory, boolean loadNextPage) {
        return buildInstance(dataIndex, false, hasHistory, loadNextPage);
    }

    private static MessageFragment buildInstance(int dataIndex, boolean first, boolean hasHistory, boolean loadNextPage) {
        Bundle args = new Bundle();
        args.putBoolean("first", first);
        args.putBoolean("load_next_page", loadNextPage);
        args.putBoolean("has_history", hasHistory);
        args.putInt("data_index", dataIndex);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void markLoadNextPage() {
        this.loadNextPage = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: first true and the rest false or 0.
        Bundle args = getArguments();
        if (args != null) {
            loadNextPage = args.getBoolean("load_next_page");
            first = args.getBoolean("first");
            hasHistory = args.getBoolean("has_history");
            dataIndex = args.getInt("data_index");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must come first because every following line uses the bound views. container is
        // dereferenced for its context, so it must not be null.
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        mRecyclerView.addItemDecoration(new SpacingDecoration());
        mRecyclerView.setItemAnimator(null);
        adapter = new MessageAdapter(container.getContext(), this);
        // The adapter gets its messages before it is attached to the RecyclerView.
        adapter.setMessages(listener.getMessages(dataIndex));
        mRecyclerView.setAdapter(adapter);
        setupAdapter();

        mSwipeLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeLayout.setSwipeListener(FragmentVisibilityListener.create(this));
        setupScrollListener();
        MomentApplication.getComponent()
                .getEventBus()
                .register(this);
        return view;
    }

    // up loads the previous page, which does not exist for index 0
    void requestPage(boolean up) {
        if (up) {
            if (dataIndex == 0) {
                return;
            }
        }
        // For example, on page 2, up requests page 1 and down requests page 3. A FragmentToggle
        // created with the same direction is passed along.
        if (listener != null) {
            listener.loadMessages(dataIndex + (up ? -1 : 1), up, FragmentToggle.create(this, up));
        }
    }

    void updateLoadState(boolean loadNextPage, boolean up) {
        // When loadNextPage is true, only the flag changes. Otherwise the refresh indicator stops,
        // and for a downward request hasHistory is cleared and the swipe mode becomes
        // SwipeDirection.NEXT.
        this.loadNextPage = loadNextPage;
        if (!loadNextPage) {
            mSwipeLayout.setRefreshing(false);
            if (!up) {
                hasHistory = false;
                mSwipeLayout.setMode(SwipeDirection.NEXT);
            }
        }
    }

    private void setupAdapter() {
        mRecyclerView.addOnScrollListener(new ScrollAlphaListener(this));
    }

    private void setupScrollListener() {
        mRecyclerView.addOnItemTouchListener(new TouchDispatcher(this));
    }

    void refreshItems() {
        // Pages other than 0, or a detached fragment, ignore the call. When adapter.a() is
        // positive, the list jumps to a() - 1, so a() of 12 scrolls to position 11.
        if (listener != null && dataIndex == 0) {
            List<IMMessage> items = listener.getMessages(dataIndex);
            adapter.setMessages(items);
            if (adapter.a() > 0) {
                scrollOnUpdate = true;
                mRecyclerView.scrollToPosition(adapter.a() - 1);
            }
        }
    }

    void setBottomPadding(int padding) {
        // Ignored until createView has bound mSwipeLayout.
        if (mSwipeLayout != null) {
            mSwipeLayout.setPadding(0, 0, 0, padding);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks are ignored unless the fragment is resumed and attached. Only IMAGE messages
        // reach showMessage; other types do nothing.
        if (!isResumed()) {
            return;
        }
        if (this.listener != null) {
            IMMessage message = adapter.getItem(position).message;
            if (message.getElem().getType() == MessageType.IMAGE) {
                this.listener.showMessage(message);
            }
        }
    }

    @Override
    protected void releaseView() {
        // Undoes the registration made in createView before the base class releases the view.
        MomentApplication.getComponent()
                .getEventBus()
                .unregister(this);
        super.releaseView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any Activity that is not a MessageHost is rejected with RuntimeException, so listener
        // stays non-null from here until onDetach.
        if (!(activity instanceof MessageHost)) {
            throw new RuntimeException(activity + " must implement MessageInteraction");
        }
        this.listener = (MessageHost)activity;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        ObjectAnimator animator = null;
        // The first fragment gets null here. Others slide over config_mediumAnimTime: with
        // loadNextPage and a 1920px screen, entering runs from 1920 to 0 and exiting from 0 to
        // -1920, and without it the signs flip.
        if (!first) {
            animator = new ObjectAnimator();
            animator.setPropertyName("translationY");
            animator.setDuration(ResourceUtils.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            if (enter) {
                animator.setFloatValues(loadNextPage ? ResourceUtils.getScreenHeight() : -ResourceUtils.getScreenHeight(), 0);
            } else {
                animator.setFloatValues(0, loadNextPage ? -ResourceUtils.getScreenHeight() : ResourceUtils.getScreenHeight());
            }
        }
        return animator;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, requestPage, refreshItems and onItemClick do nothing because each checks
        // listener.
        listener = null;
    }
}
