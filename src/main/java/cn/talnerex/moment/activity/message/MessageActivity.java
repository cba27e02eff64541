/*
 * Chat screen for one peer. onCreate reads the peer id and name from the intent, binds views,
 * opens a ChatSession and loads the newest page of history, and swipe-to-refresh pulls in older
 * pages keyed by the first item's timestamp. Text and pictures leave through sendMessageBody,
 * which adds each sent message to the adapter, and received messages are appended through the
 * session's receive listener. The session, the current history subscription and the adapter are
 * shared by all these paths. onDestroy removes the listener and closes the session.
 */
package cn.talnerex.moment.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.media.CaptureActivity;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.message.ChatSession;
import cn.talnerex.moment.core.message.HistoryListener;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.ImageElem;
import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.core.message.MessageSendListener;
import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.core.message.PeerType;
import cn.talnerex.moment.core.message.TextElem;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.io.FileCopier;
import cn.talnerex.moment.view.im.MessageAdapter;
import cn.talnerex.moment.view.im.MessageItem;
import cn.talnerex.moment.view.im.OnItemClickListener;
import cn.talnerex.moment.widget.ActionableTitleBar;

import f.c_2;
import f.m;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class MessageActivity extends BaseActivity implements MessageSendListener, HistoryListener, OnItemClickListener {

    /**
     * Read from "KEY_PEER", defaulting to 0 when the extra is absent, and narrowed to int for the
     * user lookup and the settings screen.
     */
    private long peerId;
    String peerName;

    /**
     * Null until initConversation succeeds; replaced, after closing the old one, each time it
     * runs.
     */
    private ChatSession conversation;

    @BindView(R.id.title_bar) ActionableTitleBar mTitleBar;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar) LinearLayout mMessageInputBar;
    @BindView(R.id.edit_message) EditText mMessageInputBox;
    @BindView(R.id.btn_send_message) ImageButton mBtnSend;

    private MessageAdapter adapter;

    /**
     * Handle of the latest history load; only one is kept, and it is replaced on every load.
     */
    private m subscription;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        initViews();
        // The receive listener and the first load run only when a session opened; otherwise the
        // activity finishes, though registerEventBus below still runs.
        if(initConversation()) {
            SessionManager.getCore().session().addReceiveListener(this);
            // The spinner stays on until onMessagesLoaded or onMessagesLoadFailed turns it off.
            mSwipeRefreshLayout.setRefreshing(true);
            // The launching intent is handled like a capture result, so a picture Uri or capture
            // extras in it are sent straight away.
            handleResult(getIntent());
            // A negative cursor asks for the newest page and tells onMessagesLoaded that this is
            // the first load.
            loadMessages(-1L);
        } else {
            finish();
        }

        registerEventBus();
    }

    private void readIntentExtras() {
        Intent data = getIntent();

        peerId = data.getLongExtra("KEY_PEER", 0);
        peerName = data.getStringExtra("KEY_NAME");
    }

    private void initViews() {
        setContentView(R.layout.activity_message);

        ButterKnife.bind(this);

        mTitleBar.setTitle(peerName);
        mTitleBar.setActivityBackAction(this);
        
        // Send stays disabled until the first history page arrives in prependMessages.
        mBtnSend.setEnabled(false);

        mTitleBar.setRightActionClickListener(this::openChatSettings);

        updateName();

        int triggerThreshold = getResources().getDimensionPixelOffset(R.dimen.swipe_target_offset);
        // The spinner travels to twice the dimension, e.g. an offset of 40px gives an end target
        // of 80px.
        mSwipeRefreshLayout.setProgressViewEndTarget(true, triggerThreshold * 2);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.theme_colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this::loadHistory);

        adapter = new MessageAdapter(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new MessageScrollListener(this));

        // Keeps the bottom of the conversation in view when the list's height changes.
        mRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, lastLeft, lastTop, lastRight, lastBottom) ->
                onRecyclerLayoutChange(layoutManager, v, left, top, right, bottom, lastLeft, lastTop, lastRight, lastBottom));
        mMessageInputBar.addOnLayoutChangeListener(this::onInputBarLayoutChange);
    }

    private void openChatSettings(View v) {
        ChatSettingActivity.start(this, (int) peerId);
    }

    /**
     * Skips the first layout (lastBottom of 0 or less) and layouts that leave the bottom
     * unchanged. It also returns when adapter.a() is not positive; otherwise it compares that
     * value minus one with the last completely visible position. It scrolls by the height lost,
     * e.g. bottom moving from 1800 to 1000 scrolls by 800. When the list grew but the last
     * position isn't fully visible, the difference is negative, e.g. 1000 to 1800 scrolls by -800.
     */
    final void onRecyclerLayoutChange(LinearLayoutManager layoutManager, View v, int left, int top, int right, int bottom, int lastLeft, int lastTop, int lastRight, int lastBottom) {
        if(lastBottom <= 0 || bottom == lastBottom) {
            return;
        }
        int count = adapter.a();
        if (count <= 0) {
            return;
        }
        --count;
        // Scroll by the change in height so the content at the bottom stays in view.
        if (lastBottom > bottom || layoutManager.findLastCompletelyVisibleItemPosition() < count) {
            mRecyclerView.smoothScrollBy( 0, lastBottom - bottom);
        }
    }

    /**
     * The bottom padding always equals the bar's current height, e.g. top 1700 and bottom 1850
     * give 150.
     */
    final void onInputBarLayoutChange(View v, int left, int top, int right, int bottom, int lastLeft, int lastTop, int lastRight, int lastBottom) {
        // Pad the bottom of the list by the height of the input bar.
        mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(),
                mRecyclerView. getPaddingTop(), mRecyclerView.getPaddingRight(),
                bottom - top);
    }

    /**
     * The activity reaches the binder only through a WeakReference, which alone doesn't keep it
     * reachable; peerName is passed along too.
     */
    void updateName() {
        UserInfo.loadUser((int) peerId, new MessageTitleBinder(this, mTitleBar, new WeakReference<>(this)), peerName);
    }

    /**
     * Any exception is swallowed, so the result depends only on whether conversation is non-null
     * afterwards.
     */
    private boolean initConversation() {
        try{
            if(conversation != null) {
                conversation.close();
            }
            conversation = SessionManager.getCore().session().newTask(PeerType.C2C, peerId);
            conversation.setHistoryListener(this);
            conversation.setMessageListener(this);
        } catch(Exception e){
        }
        return conversation != null;
    }

    /**
     * With nothing from adapter.a(), this reloads the newest page; otherwise item 0's timestamp is
     * the cursor for the page before it.
     */
    final void loadHistory() {
        if(adapter.a() <= 0) {
            loadMessages(-1L);
        } else {
            loadMessages(adapter.getItem(0).message.getTimestamp());
        }
    }

    /**
     * The previous handle is acted on before being overwritten, so subscription only ever refers
     * to the newest load. The cursor is captured in both callbacks, so each knows which kind of
     * load finished.
     */
    private void loadMessages(long lastMessageTime) {
        if (subscription != null) {
            subscription.b();
        }

        subscription = conversation.fetchHistory(lastMessageTime)
                .d(ImListFunction.getInstance())
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .a(messages -> onMessagesLoaded(lastMessageTime, messages),
                        error -> onMessagesLoadFailed(lastMessageTime, error));
    }

    /**
     * A negative cursor means the first load, whose list goes through adapter.updateItems in
     * prependMessages; any other cursor goes to adapter.prependItems in appendMessages. The
     * spinner is cleared in both cases.
     */
    private void onMessagesLoaded(long lastMessageTime, List<MessageItem> messages) {
        if(lastMessageTime < 0L) {
            prependMessages(messages);
        } else {
            appendMessages(messages);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The error is dropped and the list left as it was; only the spinner is cleared.
     */
    private void onMessagesLoadFailed(long lastMessageTime, Throwable e) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sending becomes possible only here, after the first page, and the list jumps to its final
     * position.
     */
    private void prependMessages(List<MessageItem> messages) {
        mBtnSend.setEnabled(true);
        adapter.updateItems(messages);
        if (adapter.a() > 0) {
            mRecyclerView.scrollToPosition(adapter.a() - 1);
        }
    }

    /**
     * A page of 20 scrolls to position 19; an empty page leaves the scroll position alone.
     */
    private void appendMessages(List<MessageItem> messages) {
        adapter.prependItems(messages);
        if(!messages.isEmpty()){
            mRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override protected void onStop() {
        super.onStop();
        if(conversation != null) {
            conversation.markRead();
        }
    }

    /**
     * Undoes the listener registration made in onCreate; the null check covers the path where no
     * session opened.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        SessionManager.getCore().session().removeReceiveListener(this);
        if(conversation != null) {
            conversation.close();
        }
    }

    /**
     * Only CLEAR has an effect; other event values are ignored.
     */
    void onMessageEvent(ChatEventType event) {
        if (event == ChatEventType.CLEAR) {
            adapter.clearItems();
        }
    }

    @OnTextChanged(R.id.edit_message)
    void onInputTextChanged(Editable s) {
        // An empty box shows the camera icon, matching sendMessage, which opens capture when the
        // text is empty.
        if(s.length() == 0) {
            mBtnSend.setImageResource(R.drawable.ic_camera_enhance);
        } else {
            Drawable drawable = DrawableCompat.wrap(ResourceUtils.getDrawable(R.drawable.ic_send));
            DrawableCompat.setTint(drawable, ResourceUtils.getColor(R.color.theme_colorPrimary));
            mBtnSend.setImageDrawable(drawable);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_send_message)
    void sendMessage(View v) {
        String text = mMessageInputBox.getText().toString();
        if(StringUtils.isNullOrEmpty(text)) {
            CaptureActivity.startRevealForResult(this, v, 0);
        } else {
            TextElem textElem = new TextElem();
            textElem.setText(text);
            sendMessageBody(textElem);
        }
    }

    /**
     * Does nothing without a session. When send returns null the typed text stays and nothing is
     * added; on success the box is cleared even for picture messages.
     */
    void sendMessageBody(MessageElem messageElem) {
        if(conversation != null) {
            IMMessage message = new IMMessage();
            message.setElem(messageElem);
            message.setReceiverName(peerName);
            message = conversation.send(message);
            if(message != null) {
                mMessageInputBox.setText("");
                adapter.addMessage(message);
                mRecyclerView.scrollToPosition(adapter.a() - 1);
            }
        }
    }

    @Override public void onItemClick(View view, int position) {
        MessageItem messageItem = adapter.getItem(position);
        PictureViewActivity.startPictureViewer(this, view, messageItem.message);
    }

    @Override public void onMessagesReceived(List<IMMessage> messages) {
        if(messages != null) {
            adapter.appendMessages(messages);
            mRecyclerView.scrollToPosition(adapter.a() - 1);
        }
    }

    /**
     * runOnUiThread puts the adapter call on the main thread whatever thread delivers the
     * callback.
     */
    @Override public void onMessage(IMMessage msg) {
        runOnUiThread(adapter::f);
    }

    /**
     * Only request 0 with RESULT_OK and non-null data is consumed; everything else goes to the
     * superclass.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            case 0:
                if(RESULT_OK == resultCode && data != null){
                    handleResult(data);
                    return;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A data Uri takes priority; only without one are the capture flag and the MediaFiles extra
     * consulted.
     */
    private void handleResult(Intent data) {
        Uri mediaUri = data.getData();
        if(mediaUri != null){
            uploadPicture(mediaUri);
        } else {
            if(data.getBooleanExtra("KEY_CAPTURE_3D_PICTURE", false)){
                MediaFiles postBean = data.getParcelableExtra("KEY_POST_BEAN");
                if(postBean != null){
                    sendPost(postBean);
                }
            }
        }
    }

    /**
     * Builds a file from the Uri's path and passes it through copyToUploads and hasPicture on the
     * app scheduler, with MessageModelSubscriber created on the main scheduler. The chain is tied
     * to the activity through bindUntilDestroy.
     */
    private void uploadPicture(Uri mediaUri) {
        c_2.b(new File(mediaUri.getPath()))
                .d(MessageActivity::copyToUploads)
                .b(MessageActivity::hasPicture)
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new MessageModelSubscriber(this));
    }

    /**
     * The copy is named by AppDirs.nowTimestamp in the uploads directory. An IOException yields
     * null, and the temporary file is deleted in finally whether or not the copy worked.
     */
    private static ImageElem copyToUploads(File tmpFile){
        ImageElem imageElem = null;
        File file = AppDirs.getFile(StorageDir.UPLOADS, AppDirs.nowTimestamp());
        try {
            FileCopier.copy(tmpFile, file);
            imageElem = new ImageElem();
            imageElem.setFile(file);
        } catch (IOException e) {
        } finally {
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
        }
        return imageElem;
    }

    /**
     * Lets the chain drop the null a failed copy produces.
     */
    private static Boolean hasPicture(ImageElem imageElem){
        return imageElem != null;
    }

    /**
     * Source, compressed and thumbnail must be non-null since their paths are read directly; audio
     * is optional. Any text goes out as a second message after the picture.
     */
    private void sendPost(MediaFiles postBean) {

        MJpegImageElem mJpegImageElem = new MJpegImageElem();
        mJpegImageElem.setLocal(true);
        mJpegImageElem.setDirection(postBean.dir);

        mJpegImageElem.setBigMJpegImage(postBean.source.getAbsolutePath());
        mJpegImageElem.setSmallMJpegImage(postBean.compressed.getAbsolutePath());
        mJpegImageElem.setThumbnail(postBean.thumbnail.getAbsolutePath());
        if(postBean.audio != null)
            mJpegImageElem.setAudio(postBean.audio.getAbsolutePath());

        sendMessageBody(mJpegImageElem);
        if(!StringUtils.isNullOrEmpty(postBean.text)) {
            TextElem textElem = new TextElem();
            textElem.setText(postBean.text);
            sendMessageBody(textElem);
        }
    }

    /**
     * The extras use the keys readIntentExtras reads.
     */
    public static void start(Context context, long peerId, String peerName){
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("KEY_PEER", peerId);
        intent.putExtra("KEY_NAME", peerName);
        context.startActivity(intent);
    }
}
