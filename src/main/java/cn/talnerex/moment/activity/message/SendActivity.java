/*
 * Lets the user choose friends and sends captured media to them. On create the views are bound,
 * the friend list is loaded into a sticky-header list with a search box, and a horizontal strip
 * backed by SendContactsAdapter is set up. Pressing next sends one of two things, chosen by
 * isCapture3D, to the friends in selectedFriends while a dialog is shown: a packaged capture
 * described by the KEY_POST_BEAN extra, or the image file at the intent's data URI. A friend whose
 * user id is -10002 gets the capture queued as a moment upload instead of a message. hasSent, set
 * by that press, tells onDestroy which files to delete.
 */
package cn.talnerex.moment.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.friend.AddFriendActivity;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.core.message.ChatSession;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.ImageElem;
import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.core.message.PeerType;
import cn.talnerex.moment.core.message.TextElem;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.SelectableFriendInfo;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.io.FileCopier;
import cn.talnerex.moment.view.BaseDialog;
import cn.talnerex.moment.view.adapter.FriendSelectorAdapter;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SearchView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SendActivity extends BaseActivity{
    @BindView(R.id.title_bar)
    ActionableTitleBar mTitleBar;

    @BindView(R.id.send_search_view)
    SearchView mSearchView;

    @BindView(R.id.privacy_list_view)
    StickyListHeadersListView mListView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.submit_view)
    ImageButton mBtnNext;

    FriendSelectorAdapter adapter;

    SendContactsAdapter selectedAdapter;

    /**
     * The recipient list read by sendPostToSelected and sendFileMessage. It is final and refilled
     * in place by updateSelectedFriends rather than reassigned.
     */
    final List<FriendInfo> selectedFriends = new ArrayList<>();

    /**
     * Set in onNext once sending starts. While it is false for a capture, onDestroy deletes the
     * capture's files.
     */
    private boolean hasSent = false;

    /**
     * Read from the KEY_CAPTURE_3D_PICTURE extra in loadFriends, defaulting to false. It picks
     * between the post-bean path and the data-URI path in onNext and onDestroy.
     */
    boolean isCapture3D = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        // Binding must come before initViews, which dereferences every bound view. loadFriends
        // also sets isCapture3D before any click can read it.
        ButterKnife.bind(this);
        initViews();
        loadFriends();
        registerEventBus();
    }

    private void initViews(){
        mTitleBar.setActivityBackAction(this);
        mTitleBar.setRightActionClickListener(SendAddFriendClickListener.create(this));
        // Starts disabled; within this class it is only disabled again, at the start of onNext.
        mBtnNext.setEnabled(false);
        adapter = new FriendSelectorAdapter(this);
        adapter.setListener(SendRefreshCallback.create(this));
        mListView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        // The gap in pixels for SendItemOffsetDecoration, taken from 10dp; the int cast drops any
        // fraction.
        int spacing = (int) ResourceUtils.dpToPx(10.0F);
        mRecyclerView.addItemDecoration(new SendItemOffsetDecoration(this, spacing));
        selectedAdapter = new SendContactsAdapter(this);
        mRecyclerView.setAdapter(selectedAdapter);
        selectedAdapter.a(new SendDataObserver(this));
        mSearchView.clearFocus();
        mSearchView.setOnQueryChangeListener(new SendSearchListener(this));
        mListView.setOnScrollListener(new SendScrollListener(this));
    }

    void openAddFriend(View btn){
        AddFriendActivity.start(this);
    }

    /**
     * Rebuilds selectedFriends from the adapter's current selection. Clearing first keeps repeated
     * calls from adding duplicates, and a null selection leaves the list empty.
     */
    final void updateSelectedFriends(){
        List<SelectableFriendInfo> items = adapter.getSelectedItems();
        selectedFriends.clear();
        if(items!=null)
            selectedFriends.addAll(items);
        selectedAdapter.f();
    }

    /**
     * Reads the capture flag from the intent, then builds a chain from the friend manager's
     * friends through FriendsQueryFunction. The chain is given bindUntilDestroy, the app and main
     * schedulers, and SendContactsSubscriber as its receiver.
     */
    void loadFriends(){
        isCapture3D = getIntent().getBooleanExtra("KEY_CAPTURE_3D_PICTURE", false);
        f.c_2.b(SessionManager.getCore().getFriendManager().getFriends())
                .d(FriendsQueryFunction.getInstance())
                .a(this.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new SendContactsSubscriber(this));
    }

    @OnClick(R.id.submit_view)
    public void onNext(View btn){
        // Disabled at once, so further taps cannot start a second send.
        btn.setEnabled(false);
        Uri uri = getIntent().getData();
        // With neither a data URI nor the capture flag there is nothing to send, so the screen
        // just closes.
        if(uri==null && !isCapture3D) {
            finish();
        } else {
            // Posts main_page_event with 2 when no friend is chosen, or when the single chosen
            // friend has user id -10002, and with 1 otherwise. For example: zero selected gives
            // size 0, so the condition holds and 2 is posted; one friend with id 42 fails the id
            // check, so 1 is posted; three friends fail size<=1, so 1 is posted.
            if(selectedFriends.size()<=1&&(selectedFriends.size()!=1||selectedFriends.get(0).getUserId()==-10002)) {
                getAppComponent().getEventBus().post("main_page_event", new Object[]{Integer.valueOf(2)});
            } else {
                getAppComponent().getEventBus().post("main_page_event", new Object[]{Integer.valueOf(1)});
            }
            final Dialog dialog = new BaseDialog(this);
            dialog.show();
            // Set before sending starts, so onDestroy skips deleting the capture files from now
            // on.
            hasSent = true;
            if(isCapture3D) {
                MediaFiles postBean = getIntent().getParcelableExtra("KEY_POST_BEAN");
                sendPostToSelected(postBean, dialog);
            } else {
                sendPhotoFromUri(uri, dialog);
            }
        }
    }

    /**
     * Builds a chain from selectedFriends with SendMessageFunction, which is given the post, the
     * shared MessageManager and onlyOne. onlyOne is fixed from the list size at this moment, and
     * SendFinishSubscriber receives the outcome along with the dialog.
     */
    private void sendPostToSelected(MediaFiles postBean, Dialog dialog){
        MessageManager messageManager = SessionManager.getCore().getMessageManager();
        final boolean onlyOne = selectedFriends.size() == 1;
        f.c_2.a(selectedFriends)
                .d(SendMessageFunction.create(postBean, onlyOne, messageManager))
                .a(this.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new SendFinishSubscriber(this, dialog));
    }

    /**
     * Handles one recipient and returns that same FriendInfo. postBean.packaged is retained for
     * the whole call and released in finally, even if sending throws. For user id -10002 a copy of
     * the bean is queued with the moment manager. If that friend is the only recipient, the copy's
     * compressed, thumbnail and audio files are deleted first. Otherwise the source is copied to a
     * fresh uploads file; a failed copy is ignored and the upload is still added.
     */
    static FriendInfo handlePostForFriend(MediaFiles postBean, boolean onlyOne, MessageManager messageManager, FriendInfo info) {
        AppDirs.retain(postBean.packaged);
        try {
            if (info.getUserId() == -10002) {
                MediaFiles copy = new MediaFiles(postBean);
                if (onlyOne) {
                    FileCopier.delete(copy.compressed);
                    FileCopier.delete(copy.thumbnail);
                    FileCopier.delete(copy.audio);
                } else {
                    copy.source = AppDirs.newFile(StorageDir.UPLOADS);
                    try {
                        FileCopier.copy(postBean.source, copy.source);
                    } catch (IOException exp) {
                        // ignored
                    }
                }
                SessionManager.getCore().getMomentManager().addUpload(copy);
            } else {
                sendPostToFriend(postBean, messageManager, info);
            }
        } finally {
            AppDirs.release(postBean.packaged);
        }
        return info;
    }

    /**
     * Sends the capture as one MJpegImageElem message. If the post text is non-empty, a second
     * text message follows through the same C2C session. compressed, thumbnail and source must be
     * non-null because their paths are read; audio is optional.
     */
    private static void sendPostToFriend(MediaFiles postBean, MessageManager messageManager, FriendInfo info) {
        MJpegImageElem imageElemModel = new MJpegImageElem();
        imageElemModel.setLocal(true);
        imageElemModel.setFile(postBean.packaged);
        imageElemModel.setSmallMJpegImage(postBean.compressed.getAbsolutePath());
        imageElemModel.setThumbnail(postBean.thumbnail.getAbsolutePath());
        imageElemModel.setBigMJpegImage(postBean.source.getAbsolutePath());
        if (postBean.audio != null) {
            imageElemModel.setAudio(postBean.audio.getAbsolutePath());
        }
        IMMessage msgModel = new IMMessage();
        msgModel.setElem(imageElemModel);
        msgModel.setReceiverName(info.getRemarkLabel());
        msgModel.setReceiverId(info.getUserId());
        // One session per receiver id; both messages go through it to the same peer.
        ChatSession session = messageManager.newTask(PeerType.C2C, msgModel.getReceiverId());
        session.send(msgModel);

        if (!StringUtils.isEmpty(postBean.text)) {
            TextElem text = new TextElem();
            text.setText(postBean.text);
            IMMessage textMsg = new IMMessage();
            textMsg.setElem(text);
            textMsg.setReceiverName(info.getRemarkLabel());
            textMsg.setReceiverId(info.getUserId());
            session.send(textMsg);
        }
    }

    /**
     * Builds a chain from the file at the URI's path, mapped through SendFileFunction and then
     * SendActivityFunction, which gets this activity and the message manager.
     * SendFinishDialogSubscriber receives the result along with the dialog.
     */
    private void sendPhotoFromUri(Uri uri, Dialog dialog){
        final MessageManager messageManager = SessionManager.getCore().getMessageManager();
        f.c_2.b(new File(uri.getPath()))
                .c(SendFileFunction.getInstance())
                .c(SendActivityFunction.create(this, messageManager))
                .a(this.bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new SendFinishDialogSubscriber(this, dialog));
    }

    /**
     * Copies the file to an uploads file named by the current timestamp and returns f.c_2.b
     * applied to that destination. The input file is deleted in finally whether or not the copy
     * worked. After an IOException the method returns f.c_2.b of a new IOException with the
     * message "File copy failed.".
     */
    static f.c_2 copyToUploads(File file) {
        File dest = AppDirs.getFile(StorageDir.UPLOADS, AppDirs.nowTimestamp());
        try {
            FileCopier.copy(file, dest);
            return f.c_2.b(dest);
        } catch (IOException e) {
            f.c_2.b(e);
        } finally {
            if (file.exists()) {
                file.delete();
            }
        }
        return f.c_2.b(new IOException("File copy failed."));
    }

    /**
     * Returns a chain over selectedFriends with SendFileMessageFunction bound to the given file
     * and manager.
     */
    f.c_2 sendFileMessage(final MessageManager messageManager, final File file) {
        return f.c_2.a(selectedFriends)
                .d(SendFileMessageFunction.create(file, messageManager));
    }

    /**
     * Sends the file as one ImageElem message over a C2C session to a single friend. The file is
     * retained while the message is built and sent and released in finally. The method always
     * returns null.
     */
    static Object sendFileToFriend(File file, MessageManager messageManager, FriendInfo info) {
        AppDirs.retain(file);
        try {
            ImageElem elem = new ImageElem();
            elem.setFile(file);
            IMMessage message = new IMMessage();
            message.setElem(elem);
            message.setReceiverName(info.getRemarkLabel());
            message.setReceiverId(info.getUserId());

            ChatSession chat = messageManager.newTask(PeerType.C2C, message.getReceiverId());
            chat.send(message);
        } finally {
            AppDirs.release(file);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An unsent capture leaves its packaged, thumbnail, compressed, source and audio files
        // behind, so they are removed; deleteFile skips any that are null or already gone. In
        // every other case the file at the data URI, if there is one, is deleted whether or not it
        // was sent.
        if(isCapture3D&&!hasSent){
            MediaFiles postBean = getIntent().getParcelableExtra("KEY_POST_BEAN");
            deleteFile(postBean.packaged);
            deleteFile(postBean.thumbnail);
            deleteFile(postBean.compressed);
            deleteFile(postBean.source);
            deleteFile(postBean.audio);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    private void deleteFile(File file){
        if(file!=null&&file.exists()){
            file.delete();
        }
    }

    /**
     * Copies both the data URI and all extras from the incoming intent, so KEY_CAPTURE_3D_PICTURE
     * and KEY_POST_BEAN reach this activity unchanged.
     */
    public static void start(Context context, Intent from){
        Intent intent = new Intent(context, SendActivity.class);
        intent.setData(from.getData());
        intent.putExtras(from);
        context.startActivity(intent);
    }
}
