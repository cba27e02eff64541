/*
 * Shows the list of recent conversations. It loads them through a chain on the app and main
 * schedulers, and reloads whenever an event-bus handler fires while the fragment is resumed, or on
 * the next resume otherwise. Each load builds a fresh map of conversations under one hour old,
 * keyed by cursor position; onConversationsLoaded keeps that map. While the map is non-empty and
 * the fragment resumed, a receiver for the per-minute time-tick broadcast is registered.
 * Long-pressing a row opens a dialog whose pin and delete buttons route through PinToggleListener
 * and DeleteClickListener to setTop and deleteConversation.
 */
package cn.talnerex.moment.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.activity.account.GlobalSearchActivity;
import cn.talnerex.moment.activity.friend.NewFriendActivity;
import cn.talnerex.moment.activity.media.CaptureActivity;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.activity.message.SendActivity;
import cn.talnerex.moment.common.event.ContactSyncEvent;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserRepository;
import cn.talnerex.moment.core.database.dao.ConversationDao;
import cn.talnerex.moment.model.MessageItem;
import cn.talnerex.moment.model.UserInfo;
import cn.talnerex.moment.util.CursorHelper;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.view.DividerItemDecoration;
import cn.talnerex.moment.view.adapter.ChatAdapter;
import cn.talnerex.moment.view.adapter.ChatItemListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatFragment extends ViewCachingFragment implements ChatItemListener {
    /**
     * Sent with the capture launch in postBlog and matched in onActivityResult; other request
     * codes go to super.
     */
    private static final int REQUEST_CODE_CAPTURE = 200;

    @BindView(R.id.empty_message)
    TextView mEmptyMessage;
    @BindView(R.id.message_list)
    RecyclerView mMessageList;

    ChatAdapter adapter;
    /**
     * Recent conversations from the last load, keyed by cursor position. It stays null until the
     * first load finishes, which keeps registerTimeTick from registering.
     */
    private Map<Integer, MessageItem> conversations;
    /**
     * Holds the chain from the latest loadConversations so the next load can call b() on it before
     * starting its own.
     */
    private f.m subscription;
    /**
     * Starts true so the first onResume loads; set again when an event arrives while paused or
     * when a row is opened.
     */
    private boolean dirty = true;
    /**
     * Guards against registering the time-tick receiver twice or unregistering it when it was
     * never registered.
     */
    private boolean receiverRegistered;

    /**
     * Registered only for Intent.ACTION_TIME_TICK on the application context, so it fires about
     * once a minute while registered.
     */
    private final BroadcastReceiver timeTickReceiver = new ChatNetworkReceiver(this);

    /**
     * All four event handlers ignore their argument and share refreshConversations.
     */
    void onMessageChanged(ChatEventType event) {
        refreshConversations();
    }

    void loadOnContactSyncUpdate(ContactSyncEvent event) {
        refreshConversations();
    }

    void onFriendReadStateChanged() {
        refreshConversations();
    }

    void onUserInfoUpdate(UserInfo userInfo) {
        refreshConversations();
    }

    /**
     * Loading only while resumed avoids touching the list when hidden; the dirty flag defers the
     * load to onResume instead.
     */
    private void refreshConversations() {
        if (isResumed()) {
            loadConversations();
        } else {
            dirty = true;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        setupList(inflater);
        // Registration here is paired with unregistration in onDestroy, which lets events reach
        // the fragment even while it is paused.
        MomentApplication.getComponent().getEventBus().register(this);
        return view;
    }

    private void setupList(LayoutInflater inflater) {
        adapter = new ChatAdapter(this, inflater);
        adapter.setListener(this);
        mMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by a divider inset 10dp on the left, and the divider is also drawn
        // after the last row.
        mMessageList.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
        dividerItemDecoration.setLeftPadding((int) ResourceUtils.dpToPx(10.0F));
        dividerItemDecoration.setDrawLast(true);
        mMessageList.addItemDecoration(dividerItemDecoration);
        mMessageList.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when something changed while away; otherwise it keeps the current list and
        // just prunes it.
        if (dirty) {
            loadConversations();
            dirty = false;
        }
        // The result is not needed here; the call drops conversations that crossed the one-hour
        // mark while paused and redraws their times.
        removeExpiredConversations();
        // This succeeds only when the last load left recent conversations, as registerTimeTick
        // checks.
        registerTimeTick();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the minute broadcasts while the fragment is not visible.
        unregisterTimeTick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus is left only here, matching the registration in createView.
        MomentApplication.getComponent().getEventBus().unregister(this);
    }

    @OnClick(R.id.post_blog)
    void postBlog(View view) {
        CaptureActivity.startFromFragment(this, view, REQUEST_CODE_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A capture result with RESULT_OK and a non-null intent is handed to SendActivity to
        // compose the post; anything else goes to the superclass.
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK && data != null) {
            SendActivity.start(getActivity(), data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @OnClick(R.id.left_action)
    void onLeftActionClick() {
        ((MainActivity) getActivity()).switchPage(0, true);
    }

    @OnClick(R.id.right_action)
    void onRightActionClick() {
        ((MainActivity) getActivity()).switchPage(2, true);
    }

    @OnClick(R.id.search)
    void onSearchClick() {
        GlobalSearchActivity.start(getActivity());
    }

    /**
     * Builds a new map per load and passes the same instance to ConversationMapper, which fills it
     * as rows are read, and to ChatMessagesCallback. That keeps one load's results apart from
     * another's.
     */
    final void loadConversations() {
        // Calls b() on the earlier chain before replacing the reference, so an older load is not
        // left attached to the field.
        if (subscription != null) {
            subscription.b();
        }
        final Map<Integer, MessageItem> conversations = new HashMap<>();
        // Each cursor row goes through ChatCursorMapper and then ConversationMapper. The chain is
        // bound with bindUntilDestroy and given the app and main schedulers before
        // ChatMessagesCallback is attached.
        subscription = f.c_2.a(ChatUnsubscribeAction.getInstance())
                .c(ChatCursorMapper.getInstance())
                .d(ConversationMapper.create(this, conversations))
                .d()
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new ChatMessagesCallback(this, conversations));
    }

    final void onConversationsLoaded(final List<MessageItem> conversations,
                                     final Map<Integer, MessageItem> conversationMap) {
        // A null adapter means createView has not run yet, so the results are dropped.
        if (adapter != null) {
            // The map is stored before registerTimeTick runs, because that method reads this field
            // to decide whether to register.
            this.conversations = conversationMap;
            adapter.setSessions(conversations);
            // The empty-message text shows for an empty list and is hidden otherwise.
            mEmptyMessage.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            // The tick is only needed while some conversation is still under an hour old and the
            // fragment is on screen; otherwise any registered receiver is removed.
            if (!conversationMap.isEmpty() && isResumed()) {
                registerTimeTick();
            } else {
                unregisterTimeTick();
            }
        }
    }

    private void registerTimeTick() {
        // Example: after a load where every conversation is older than an hour, the map is empty
        // and no receiver is registered.
        if (!receiverRegistered && conversations != null && !conversations.isEmpty()) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            getActivity().getApplicationContext().registerReceiver(timeTickReceiver, filter);
            receiverRegistered = true;
        }
    }

    private void unregisterTimeTick() {
        if (receiverRegistered) {
            // Any exception from unregisterReceiver is swallowed, so a receiver the system has
            // already dropped does not crash the pause path.
            try {
                getActivity().getApplicationContext().unregisterReceiver(timeTickReceiver);
            } catch (Exception ignore) {
            }
        }
        // Cleared even when unregistering threw, so a later registerTimeTick can register again.
        receiverRegistered = false;
    }

    /**
     * Drops conversations older than one hour from the tracked map and refreshes their rows.
     *
     * @return true if no tracked conversation is left, otherwise false
     */
    final boolean removeExpiredConversations() {
        long now = System.currentTimeMillis();
        Map<Integer, MessageItem> map = conversations;
        boolean done = true;
        if (map != null && !map.isEmpty()) {
            // Removal goes through the iterator so the map can shrink while it is being walked.
            for (Iterator<Map.Entry<Integer, MessageItem>> iterator = map.entrySet()
                    .iterator(); iterator.hasNext(); ) {
                Map.Entry<Integer, MessageItem> entry = iterator.next();
                if (!isRecent(entry.getValue())) {
                    iterator.remove();
                }
                // This runs for kept and removed entries alike. The key is the row's cursor
                // position, used as the adapter position, and isRecent has just rewritten that
                // item's date text.
                adapter.notifyItemChanged(entry.getKey());
            }
            // Example: with keys {0, 3} where only row 3 is over an hour old, row 3 is dropped,
            // both rows are notified and the method returns false.
            done = map.isEmpty();
        }
        return done;
    }
    @Override
    public void onItemClick(ChatAdapter adapter, View v, int position) {
        // Marks the list for reload so that returning from the opened screen picks up read or new
        // messages.
        dirty = true;
        final MessageItem conversation = adapter.getSession(position);
        // The user id -10001 opens NewFriendActivity; every other id opens MessageActivity with
        // that user's id and name.
        if (conversation.getUserId() == -10001) {
            NewFriendActivity.start(getActivity());
        } else {
            MessageActivity.start(getActivity(), conversation.getUserId(), conversation.getUserName());
        }
    }

    @Override
    public boolean onItemLongClick(ChatAdapter adapter, View v, int position) {
        final MessageItem conversation = adapter.getSession(position);
        // The first button's label depends on isChecked: unpin when true, pin when false. The
        // listeners capture this conversation and this position at the time of the press.
        new DialogBuilder(getActivity())
                .setTitle(R.string.dialog_option)
                .addNeutralButton(
                        conversation.isChecked() ? R.string.dialog_option_unpin : R.string.dialog_option_pin,
                        PinToggleListener.create(this, conversation))
                .addNeutralButton(R.string.dialog_option_delete, DeleteClickListener.create(this, adapter, position))
                .setNegativeButton(R.string.cancel, null)
                .show();

        // Returning true consumes the long press.
        return true;
    }

    /**
     * Entry point for ConversationMapper, which passes the raw map it was given together with the
     * cursor at the current row.
     */
    MessageItem mapConversation(Map map,
                                final Cursor cursor) {
        return readConversation(cursor, map);
    }

    private MessageItem readConversation(Cursor cursor,
                                         Map<Integer, MessageItem> map) {
        // Reads the conversation at the cursor's current row; the cursor position must still be
        // that row for the map key below to match.
        MessageItem conversation = ConversationDao.readConversation(cursor);
        // Only conversations under an hour old are tracked for expiry, but every conversation is
        // returned to the list.
        if (isRecent(conversation)) {
            map.put(cursor.getPosition(), conversation);
        }
        return conversation;
    }

    /**
     * Wraps the cursor with CursorHelper.toObservable with true as its second argument; the result
     * is the chain type used in loadConversations.
     */
    static f.c_2 queryConversations(Cursor cursor) {
        return CursorHelper.toObservable(cursor, true);
    }

    // Also refreshes the item's display time; recent means less than one hour old.
    private boolean isRecent(MessageItem conversation) {
        // The date text is set here so each recency check also refreshes the displayed time.
        long timestamp = conversation.getTimestamp();
        conversation.setDateText(TimeUtils.formatTimestamp(timestamp));
        long elapsedTime = TimeUtils.getServerTime() - timestamp;
        // Integer division truncates, so anything below 3,600,000 ms counts as zero hours. For
        // example, 59 minutes gives 3,540,000 / 3,600,000 = 0, which is recent, and 61 minutes
        // gives 1, which is not. A timestamp up to an hour ahead of server time also gives 0.
        long elapsedHours = elapsedTime / (60 * 60 * 1000);
        return elapsedHours == 0;
    }

    /**
     * Passes the DAO's queryConversations result to the subscriber between its d() and a_() calls.
     */
    static void configureSubscriber(f.l subscriber) {
        subscriber.d();
        subscriber.a(SessionManager.getCore().settings().getDaoLegacy().queryConversations());
        subscriber.a_();
    }

    /**
     * Deletes by the id given, which deleteConversation supplies from the conversation's user id.
     * It returns null as the mapped value for DeleteConversationFunc.
     */
    static Object deleteConversationById(final Integer conversationId) {
        SessionManager.getCore().settings().getDaoLegacy().deleteConversation(conversationId.intValue());
        return null;
    }

    /**
     * Passes the negation of isChecked, so the button flips the current pin state, matching the
     * label chosen in onItemLongClick.
     */
    void onSetTopClicked(MessageItem conversation, DialogInterface dialog, int which) {
        setTop(conversation.getUserId(), !conversation.isChecked());
    }

    final void onDeleteClicked(ChatAdapter adapter, int position, DialogInterface dialog, int which) {
        deleteConversation(adapter, position);
    }

    /**
     * Updates flag 1 for the user through UserRepository, run on the app and main schedulers,
     * bound with bindUntilDestroy, with ChatLoadingCallback handling the outcome.
     */
    private void setTop(final int userId, final boolean top) {
        UserRepository.updateUserFlag(userId, 1, top)
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy())
                .b(new ChatLoadingCallback(this));
    }

    private void deleteConversation(ChatAdapter adapter, int position) {
        // The session is looked up when the button is pressed, using the position captured at the
        // long press, so the list must not have shifted in between.
        final MessageItem conversation = adapter.getSession(position);
        f.c_2.b(Integer.valueOf(conversation.getUserId()))
                .d(DeleteConversationFunc.getInstance())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(bindUntilDestroy())
                .b(new ChatEmptyStateCallback(this, position));
    }
}
