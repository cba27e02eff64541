/*
 * Chat screen for one C2C peer. It opens a ChatSession, loads recent messages and history into
 * pages, and shows one page at a time through a MessageFragment in base_fragment_container.
 * Fragments reach the pages by index through getMessages(int); once showMessages has run, index 0
 * is the live messages list and older history pages follow it. Image messages are also gathered in
 * imageMessages, which feeds the picture viewer and the blurred background set by loadBackground.
 * Sent and received messages are appended to today's list, and named events are posted through the
 * user repository, which the activity registers with in onCreate and unregisters from in
 * onDestroy.
 */
package cn.talnerex.moment.activity.message;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.media.CaptureActivity;
import cn.talnerex.moment.enums.event.ChatEventType;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.core.message.ChatSession;
import cn.talnerex.moment.core.message.HistoryListener;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.ImageElem;
import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.core.message.MessageSendListener;
import cn.talnerex.moment.core.message.MessageType;
import cn.talnerex.moment.core.message.PeerType;
import cn.talnerex.moment.core.message.TextElem;
import cn.talnerex.moment.drawable.BlurDrawable;
import cn.talnerex.moment.drawable.BlurRenderer;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.talnerex.moment.util.io.FileCopier;
import cn.talnerex.moment.view.im.MessageFragment;
import cn.talnerex.moment.view.im.MessageHost;
import cn.talnerex.moment.view.im.MessageStore;
import cn.talnerex.moment.view.im.PictureViewFragment;
import cn.talnerex.moment.view.im.ToggleCallback;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.AutoParallaxImageView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MessageActivityBackup extends BaseActivity
    implements MessageSendListener, HistoryListener, MessageStore, MessageHost {

    /**
     * Tag for page 0, the live messages list; refreshTodayFragment checks it to choose between
     * swapping fragments and only posting an event.
     */
    private static final String TAG_TODAY = "today";

  @BindView(R.id.base_blur_bg) AutoParallaxImageView mBackground;
  @BindView(R.id.base_title_bar) ActionableTitleBar mTitleBar;
  @BindView(R.id.bottom_message_container) LinearLayout mMessageInputBar;
  @BindView(R.id.base_message_edit_text) EditText mMessageInputBox;
  @BindView(R.id.base_btn_send) ImageView mBtnSend;
  /**
   * Last radius set by onScrollProgress, which is 25 times the progress, so a progress of 0.4
   * gives 10.
   */
  float blurRadius;

  private String peerName;
  private long peerId;
  /**
   * True only after the latest history fetch returned a non-empty list. It gates fetches with a
   * positive timestamp and decides whether showMessages and appendPage add pages.
   */
  private boolean hasMoreHistory;
  private ChatSession chatChannel;
  /**
   * Pages handed out by index through getMessages(int); entries after the first are older history
   * pages in the order they were loaded.
   */
  private final List<List<IMMessage>> messagePages = new LinkedList<>();
  private final List<IMMessage> messages = new ArrayList<>();
  /**
   * History results are prepended here, while sent and received images are appended, so the last
   * entry is the newest image shown as the background.
   */
  private final List<IMMessage> imageMessages = new ArrayList<>();
  /**
   * The message last passed to loadBackground; showMessage falls back to its index when no message
   * matches.
   */
  private IMMessage currentImage;
  private MessageFragment currentFragment;
  BlurRenderer blurHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readIntentExtras();
    initViews();
    final FragmentManager mgr = getFragmentManager();
    // Any fragment already in the container, such as one restored from saved state, is removed so
    // the first page starts from an empty container.
    Fragment pictureFrag = mgr.findFragmentById(R.id.base_fragment_container);
    if(pictureFrag != null) {
      mgr.beginTransaction().remove(pictureFrag).commit();
    }
    // Without a session the screen can neither load nor send, so it finishes.
    if (initChatChannel()) {
      getAppComponent().getUserRepository().register(this);
      initBackground();
      // A Uri in the launching intent is sent as an image at once, before the message list loads.
      Uri uri = getIntent().getData();
      if (uri != null) {
        sendImageFromUri(uri);
      }
      loadInitialMessages();
    } else {
      finish();
    }
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // Defaults to 0 when KEY_PEER is absent, and that value is still passed to getSession.
    peerId = intent.getLongExtra("KEY_PEER", 0);
    peerName = intent.getStringExtra("KEY_NAME");
  }

  private void initViews() {
    setContentView(R.layout.fragment_message);
    ButterKnife.bind(this);
    mTitleBar.setTitle(peerName);
    mTitleBar.setActivityBackAction(this);
    // Sending stays disabled until showMessages has shown the first page.
    mBtnSend.setEnabled(false);
    mTitleBar.setRightActionClickListener(v->openChatSettings(v));
  }

  private void openChatSettings(View view) {
    ChatSettingActivity.start(this, (int)peerId);
  }

  /**
   * Closes any earlier session and drops its pages, then opens the C2C session for peerId and
   * registers this activity for history and incoming messages. Exceptions are swallowed, so the
   * result only reports whether chatChannel is non-null.
   */
  private boolean initChatChannel() {
    try {
      if (chatChannel != null) {
        chatChannel.close();
        messagePages.clear();
      }
      chatChannel = SessionManager.getCore().getChatManager().getSession(PeerType.C2C, peerId);
      chatChannel.setHistoryListener(this);
      chatChannel.setMessageListener(this);
    } catch (Exception e) {
    }
    return chatChannel != null;
  }

  /**
   * Both outcomes end in loadHistory(-1, null): the message list first goes through
   * addImageMessages, while the Throwable path goes straight to history.
   */
  private void loadInitialMessages() {
    chatChannel.unsupported()
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler())
        .a(list -> handleNewMessages(list),
            throwable -> onLoadError(throwable));
  }

  private void handleNewMessages(List<IMMessage> list) {
    addImageMessages(list);
    loadHistory(-1, null);
  }

  private void onLoadError(Throwable throwable) {
    loadHistory(-1, null);
  }

  /**
   * A fromMsgTime of zero or less means the first page, which is always fetched from 0 and handled
   * by showMessages. A positive time fetches older history only while hasMoreHistory is true, and
   * the result goes to appendPage; otherwise nothing happens and toggle is never called.
   */
  private void loadHistory(long fromMsgTime, ToggleCallback toggle) {
    if (fromMsgTime <= 0
        || hasMoreHistory) {
      chatChannel.fetchHistory(fromMsgTime > 0 ? fromMsgTime : 0L)
          .b(SchedulerUtils.getAppScheduler())
          .a(SchedulerUtils.getMainScheduler())
          .a(list -> onHistoryLoaded(toggle, fromMsgTime, list),
              throwable -> onHistoryFailed(toggle, fromMsgTime, throwable));
    }
  }

  private void onHistoryLoaded(ToggleCallback toggle, long fromMsgTime, List<IMMessage> imMessages) {
    // Set before toggle and the page methods run, because showMessages and appendPage both read
    // it; a null or empty list ends paging.
    hasMoreHistory = imMessages != null && !imMessages.isEmpty();
    if (toggle != null) {
      toggle.onResult(hasMoreHistory);
    }
    if (fromMsgTime <= 0) {
      showMessages(imMessages);
    } else {
      appendPage(imMessages);
    }
  }

  private void onHistoryFailed(ToggleCallback toggle, long fromMsgTime, Throwable throwable) {
    // On failure paging stops: showMessages still shows the first page, and appendPage adds
    // nothing because hasMoreHistory is now false.
    hasMoreHistory = false;
    if (toggle != null) {
      toggle.onResult(false);
    }
    if (fromMsgTime <= 0) {
      showMessages((List<IMMessage>)null);
    } else {
      appendPage(null);
    }
  }

  /**
   * Prepends the list to imageMessages after removing from the caller's list any message whose id
   * and seqId both equal those of a stored entry. Example: stored [A] and input [B, A'] where A'
   * matches A becomes input [B], giving [B, A].
   */
  void addImageMessages(List<IMMessage> messages) {
    List<IMMessage> imageMessages = this.imageMessages;
    if (messages != null && !messages.isEmpty()) {
      if (!imageMessages.isEmpty()) {
        Iterator<IMMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
          IMMessage element = iterator.next();
          for (IMMessage message : imageMessages) {
            if (element.getId() == message.getId()
                && element.getSeqId() == message.getSeqId()) {
              iterator.remove();
              break;
            }
          }
        }
      }
      imageMessages.addAll(0, messages);
    }
  }

  /**
   * Resets the pages to [messages]. When the fetch had results, it either merges them into today's
   * list or adds them as page 1, then shows the chosen page and enables sending.
   */
  void showMessages(List<IMMessage> messages) {
    messagePages.clear();
    messagePages.add(this.messages);
    if(hasMoreHistory) {
      // When hasMoreHistory is true the list is non-empty, so get(0) has an element. A first
      // message on the server's current day index leads to the merge; any other day leads to a
      // separate page.
      boolean todayMessage = TimeUtils.getDayIndex(messages.get(0).getTimestamp()) ==
          TimeUtils.getDayIndex(TimeUtils.getServerTime());
      if (todayMessage) {
        List<IMMessage> current = this.messages;
        if (!current.isEmpty()) {
          Iterator<IMMessage> iterator = messages.iterator();
          while (iterator.hasNext()) {
            IMMessage element = iterator.next();
            for (IMMessage message : current) {
              if (element.getId() == message.getId()
                  && element.getSeqId() == message.getSeqId()) {
                iterator.remove();
                break;
              }
            }
          }
        }
        // Duplicates by id and seqId were already removed from the fetched list, so prepending
        // keeps today's list free of repeats.
        current.addAll(0, messages);
      } else {
        messagePages.add(messages);
      }
    }
    showChatPage();
    mBtnSend.setEnabled(true);
    scrollToLatestImage();
  }

  /**
   * A page is added only when the fetch returned messages; its index is size - 1, and it is shown
   * at once.
   */
  void appendPage(List<IMMessage> messages) {
    if(hasMoreHistory) {
      messagePages.add(messages);
      showMessageFragment(messagePages.size() - 1, hasMoreHistory, false);
    }
  }

  /**
   * Replaces the container's content with a fragment for the page, tagged TAG_TODAY for page 0 and
   * with the number otherwise, so page 2 gets "2". commitAllowingStateLoss lets this run from
   * async callbacks even after state has been saved.
   */
  private void showMessageFragment(int messageIndex, boolean keepPage, boolean preferNextPage) {
    MessageFragment fragment = MessageFragment.newInstance(messageIndex, keepPage, preferNextPage);
    getFragmentManager()
        .beginTransaction()
        .replace(R.id.base_fragment_container, fragment,
            messageIndex == 0 ? TAG_TODAY : String.valueOf(messageIndex))
        .commitAllowingStateLoss();
    currentFragment = fragment;
  }

  @Override protected void onResume() {
    super.onResume();
    mBackground.resumeParallax();
  }

  @Override protected void onPause() {
    super.onPause();
    mBackground.stopParallax();
  }

  /**
   * The blur renderer is nulled after destroy so that a late onScrollProgress skips it.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    getAppComponent().getUserRepository().unregister(this);
    if (chatChannel!=null) {
      chatChannel.close();
    }
    if (blurHelper != null) {
      blurHelper.destroy();
      blurHelper = null;
    }
  }

  /**
   * Subscribed on ThreadMode.MAIN by the generated registrar. On CLEAR it empties all message
   * state and restores one empty today page. Then, in a single transaction, it removes the picture
   * fragment tagged "image" and swaps the current page fragment for a new page-0 one. Other event
   * values are ignored.
   */
  void onMessageEvent(ChatEventType event) {
    if(event == ChatEventType.CLEAR) {
      imageMessages.clear();
      messagePages.clear();
      messages.clear();
      messagePages.add(messages);
      hasMoreHistory = false;
      final FragmentManager fragmentManager = getFragmentManager();
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      Fragment fragment = fragmentManager.findFragmentByTag("image");
      if (fragment != null) {
        transaction.remove(fragment);
      }
      MessageFragment oldFragment = currentFragment;
      currentFragment = MessageFragment.newInstance(0, hasMoreHistory);
      transaction.remove(oldFragment)
          .add(R.id.base_fragment_container, currentFragment, TAG_TODAY)
          .commitAllowingStateLoss();
    }
  }

  @OnTextChanged(R.id.base_message_edit_text)
  void onInputTextChanged(Editable edit) {
    // A camera icon for empty input matches sendMessage, which opens capture when the text is
    // empty.
    mBtnSend.setImageResource(edit.length() == 0 ?
        R.drawable.ic_btn_camera : R.drawable.ic_btn_send);
    int lastHeight = mMessageInputBar.getHeight();
    // The bar height is sampled now and compared after the post, once layout has applied the text
    // change.
    mMessageInputBox.post(() -> onInputBarHeightChanged(lastHeight));
  }

  private void onInputBarHeightChanged(int lastHeight) {
    int barHeight = mMessageInputBar.getHeight();
    // Posts input_text_changed with the new height only when the bar actually grew or shrank.
    if (barHeight != lastHeight) {
      getAppComponent()
          .getUserRepository()
          .post("input_text_changed", new Object[]{barHeight});
    }
  }

  @OnClick(R.id.base_btn_send)
  void sendMessage() {
    final String text = mMessageInputBox.getText().toString();
    if (StringUtils.isNullOrEmpty(text)) {
      // Request code 0 is what onActivityResult checks before it sends the returned image.
      CaptureActivity.startForResult(this, 0);
    } else {
      TextElem content = new TextElem();
      content.setText(text);
      sendMessageContent(content);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 0 with RESULT_OK and data is handled here; everything else goes to the
    // superclass.
    if (requestCode == 0
        && RESULT_OK == resultCode
        && data != null) {
      Uri uri = data.getData();
      if (uri != null) {
        sendImageFromUri(uri);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * The Uri path is treated as a local file path. The chain passes the file to createImageContent,
   * tests the result with isImageContentValid, binds to the activity lifecycle and ends in a
   * BackupFileSubscriber that holds the source file.
   */
  private void sendImageFromUri(Uri uri) {
    File file = new File(uri.getPath());
    f.c_2
        .b(file)
        .d(item -> createImageContent(file, item))
        .b(content -> { return isImageContentValid(content); })
        .a(bindToLifecycle())
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler())
        .b(new BackupFileSubscriber(this, file));
  }

  /**
   * Copies the picked image into the uploads directory under a timestamp name and wraps the copy
   * in an ImageElem. A failed copy returns null, which isImageContentValid rejects.
   */
  static ImageElem createImageContent(File image, final File title) {
    ImageElem content = null;
    File file = AppDirs.getFile(StorageDir.UPLOADS, AppDirs.nowTimestamp());
    try {
      FileCopier.copy(image, file);
      content = new ImageElem();
      content.setFile(file);
    } catch (IOException e) {
    }
    return content;
  }

  private static Boolean isImageContentValid(ImageElem content) {
    return content != null;
  }

  private void sendMessageContent(MessageElem content) {
    if (chatChannel == null) {
      return;
    }
    IMMessage message = new IMMessage();
    message.setElem(content);
    message.setReceiverName(peerName);

    // The input is cleared and the message stored only when send returns a message; a null return
    // leaves the text in place.
    IMMessage imMessage = chatChannel.send(message);
    if (imMessage != null) {
      mMessageInputBox.setText("");
      messages.add(imMessage);
      refreshTodayFragment();
      // Image messages are also added to imageMessages, announced with new_image_message, and
      // shown as the background.
      if (content.getType() == MessageType.IMAGE) {
        imageMessages.add(imMessage);
        notifyNewImageMessage();
        loadBackground(imMessage);
      }
    }
  }

  /**
   * If another page is on screen, that fragment is marked to load its next page and is replaced by
   * a new today fragment with the last flag set to true. If today's page is already shown, only
   * new_message is posted.
   */
  private void refreshTodayFragment() {
    if(!TAG_TODAY.equals(currentFragment.getTag())) {

      currentFragment.markLoadNextPage();
      MessageFragment fragment = MessageFragment.newInstance(0, hasMoreHistory, true);
      getFragmentManager()
          .beginTransaction()
          .replace(R.id.base_fragment_container, fragment, TAG_TODAY)
          .commitAllowingStateLoss();
      currentFragment = fragment;
    } else {
      notifyNewMessage();
    }
  }

  /**
   * Appends each incoming message to today's list, and each image also to imageMessages. If any
   * image arrived, the background moves to the newest one and new_image_message is posted.
   * new_message is posted for every non-null batch, even an empty one.
   */
  @Override public void onMessagesReceived(List<IMMessage> messages) {
    if (messages != null) {
      boolean hasImageMessage = false;
      for (IMMessage message : messages) {
        if (message.getElem().getType() == MessageType.IMAGE) {
          imageMessages.add(message);
          hasImageMessage = true;
        }
        this.messages.add(message);
      }
      if (hasImageMessage) {
        scrollToLatestImage();
        notifyNewImageMessage();
      }
      notifyNewMessage();
    }
  }

  @Override public void onMessage(IMMessage message) {

  }

  private void notifyNewImageMessage() {
    getAppComponent().getUserRepository().post("new_image_message", new Object[0]);
  }

  private void notifyNewMessage() {
    getAppComponent().getUserRepository().post("new_message", new Object[0]);
  }

  /**
   * Shows page 0 when today's list has messages or there is no second page, and page 1 otherwise.
   * Example: an empty today list with pages [today, older] opens page 1 tagged "1".
   */
  private void showChatPage() {
    int page = !this.messages.isEmpty() || messagePages.size() <= 1 ? 0 : 1;
    MessageFragment fragment = MessageFragment.newInstance(page, hasMoreHistory);
    String fragmentTag = page == 0 ? TAG_TODAY : String.valueOf(page);
    getFragmentManager()
        .beginTransaction()
        .replace(R.id.base_fragment_container, fragment, fragmentTag)
        .commitAllowingStateLoss();
    currentFragment = fragment;
    scrollToLatestImage();
  }

  private void scrollToLatestImage() {
    List<IMMessage> messages = imageMessages;
    if (!messages.isEmpty()) {
      loadBackground(messages.get(messages.size() - 1));
    }
  }

  @Override public List<IMMessage> getMessages(int messageIndex) {
    // Returns null before any page exists; otherwise the index must be within messagePages, or get
    // throws.
    if (messagePages.size() == 0) {
      return null;
    }
    return messagePages.get(messageIndex);
  }

  /**
   * An empty today page at index 0 returns without calling toggle. A loaded index, meaning
   * non-negative and below the page count, reports true and shows that page. An unloaded index
   * fetches older history anchored at the first message of the last page, but only when keepPage
   * is false, history remains and a session exists. Any other case reports false.
   */
  @Override public void loadMessages(int messageIndex, boolean keepPage, ToggleCallback toggle) {
    if (messageIndex == 0 && messages.isEmpty()) {
      return;
    }
    int pageCount = messagePages.size();
    if (pageCount > messageIndex && messageIndex >= 0) {
      toggle.onResult(true);
      // Only the last loaded page depends on whether older history remains
      boolean preferNextPage = true;
      if (messageIndex == pageCount - 1 && !hasMoreHistory) {
        preferNextPage = false;
      }
      showMessageFragment(messageIndex, preferNextPage, keepPage);
    } else if(!keepPage && hasMoreHistory && chatChannel!= null) {
      long fromMsgTime = messagePages.get(pageCount - 1).get(0).getTimestamp();
      loadHistory(fromMsgTime, toggle);
    } else {
      toggle.onResult(false);
    }
  }

  @Override public void onScrollProgress(float progress, boolean animate) {
    blurRadius = 25.0F * progress;
    if (blurHelper != null) {
      blurHelper.animateBlurTo(blurRadius, animate);
    }
  }

  /**
   * Does nothing without image messages. Otherwise it opens the viewer at the image matching by
   * positive seqId or positive id. With no match or a null message it uses currentImage's index,
   * or 0 if currentImage is not in the list. Example: no match with currentImage at index 3 opens
   * position 3.
   */
  @Override public void showMessage(IMMessage message) {
    List<IMMessage> messages = imageMessages;
    if (messages.isEmpty()) {
      return;
    }
    int pos = -1;
    if (message != null) {
      for (int i = 0; i < messages.size(); i++) {
        IMMessage item = messages.get(i);
        if (message.getSeqId() > 0 && message.getSeqId() == item.getSeqId()
            || message.getId() > 0 && message.getId() == item.getId()) {
          pos = i;
          break;
        }
      }

    }
    pos = pos == -1 ? Math.max(0, messages.indexOf(currentImage)) : pos;
    PictureViewFragment fragment = PictureViewFragment.newInstance(pos);

    getFragmentManager()
        .beginTransaction()
        .replace(R.id.base_picture_fragment_container, fragment, "image")
        .commit();
  }

  @Override public List<IMMessage> getMessages() {
    return imageMessages;
  }

  /**
   * Moves the background to the given image and removes the picture fragment tagged "image".
   */
  @Override public void addMessage(IMMessage message) {
    loadBackground(message);
    Fragment fragment = getFragmentManager().findFragmentByTag("image");
    getFragmentManager().beginTransaction().remove(fragment).commit();
  }

  @Override public void removeMessage(IMMessage message) {
    if (chatChannel != null) {
      // The recall is left to the session; the local lists are not changed here.
      chatChannel.recall(message);
    }
  }

  /**
   * currentImage is set even when nothing loads. A file key gives a download URL, otherwise a
   * local file is used, and with neither no request is made. The bitmap is center-cropped into a
   * BackupAvatarTarget that receives mBackground and a weak reference to this activity.
   */
  private void loadBackground(IMMessage image) {
    currentImage = image;
    ImageElem imageElem = image.getElem().asImage();
    String key = imageElem.getFileKey();
    DrawableTypeRequest r = null;
    if (!StringUtils.isEmpty(key)) {
      String downloadUrl = AppComponent.getInstance()
          .getSessionRepository()
          .getDownloadUrl(key);
      r = Glide.with(this)
          .load(downloadUrl);
    } else if (imageElem.getFile() != null){
      r =  Glide.with(this)
          .load(Uri.fromFile(imageElem.getFile()));
    }
    if (r != null) {
      WeakReference<MessageActivityBackup> container = new WeakReference<>(this);
      r.asBitmap().centerCrop()
          .dontAnimate()
          .into(new BackupAvatarTarget(this, mBackground, container));
    }
  }

  /**
   * Starts from the bundled avatar, blurred through a BlurDrawable that renders with blurHelper,
   * which onScrollProgress animates and onDestroy destroys.
   */
  private void initBackground() {
    blurHelper = new BlurRenderer(getApplicationContext());
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
    BlurDrawable d = new BlurDrawable(bitmap);
    d.setRenderer(blurHelper);
    mBackground.setImageDrawable(d);
  }
}
