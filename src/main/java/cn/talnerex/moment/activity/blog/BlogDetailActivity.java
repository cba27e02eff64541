/*
 * Shows one post: a blurred thumbnail background, a Picture3DView, read and reply counts, the
 * text, and the author's avatar and name, with a title bar and a bottom bar that a single tap
 * slides out or back in. The post arrives as a parcelable extra. onCreate binds the views and then
 * calls initViews, loadData and loadImages, which all read content, so content must be set first.
 * Background work is built as chains whose stages are small helper classes in this package; each
 * calls back into a static or package-private method here, and every chain is given
 * bindUntilDestroy(). The owner gets delete and save options; other users get report and chat.
 */
package cn.talnerex.moment.activity.blog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.BaseActivity;
import cn.talnerex.moment.activity.account.SpaceActivity;
import cn.talnerex.moment.activity.message.MessageActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.MomentManager;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserInfo;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.load.MJpegLoader;
import cn.talnerex.moment.core.load.ScaledBlurTransformation;
import cn.talnerex.moment.core.message.MessageCallback;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.MJpegImageAttachment;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.util.io.FileCopier;
import cn.talnerex.moment.view.AlertDialog;
import cn.talnerex.moment.view.DialogBuilder;
import cn.talnerex.moment.view.TipDialog;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.Picture3DTapListener;
import cn.talnerex.moment.widget.Picture3DView;

import java.io.File;
import java.io.IOException;

public class BlogDetailActivity extends BaseActivity implements Picture3DTapListener {

  @BindView(R.id.actionbar) ActionableTitleBar mBar;

  @BindView(R.id.bar_avatar) ImageView mAvatarView;

  @BindView(R.id.bar_title) TextView mNameView;

  @BindView(R.id.chat) TextView mChatView;

  @BindView(R.id.view_count) TextView mCountView;

  @BindView(R.id.reply_count) TextView mReplyView;

  @BindView(R.id.description) TextView mDescriptionView;

  @BindView(R.id.poi_360) Picture3DView mPicture3DView;

  @BindView(R.id.background) ImageView mBackground;

  @BindView(R.id.bottom) LinearLayout mBottomBar;

  /**
   * The post shown. RefreshBlogCallback replaces it and CountIncrementCallback changes it in
   * place; refreshCounts reads it.
   */
  DynamicInfo content;

  /**
   * True when the post's author ID equals the logged-in user ID. It chooses between the owner and
   * visitor menus and shows the chat button only to visitors.
   */
  private boolean isSelf;

  /**
   * Set when a tap starts the bar animations, and cleared at the end of the top bar's animation by
   * HideTopBarListener or ResetAnimatingListener. Taps that arrive while it is set are ignored, so
   * a hide and a show never overlap.
   */
  boolean isAnimating;

  /**
   * Created once per activity. onChat registers it and onDestroy removes it; NewMessageListener
   * also removes itself after it handles a message sent to the author.
   */
  private MessageCallback messageListener = new NewMessageListener(this);

  /**
   * Opens the detail screen with a scale-up animation from the bounds of view. The boolean extra
   * is false when the caller is a SpaceActivity, and in that case onaClickAvatar does nothing.
   */
  public static void start(Activity from, View view, DynamicInfo content) {
    Intent intent = new Intent(from, BlogDetailActivity.class);
    intent.putExtra("KEY_CONTENT", content);
    intent.putExtra("fuck_to_space", !(from instanceof SpaceActivity));
    from.startActivity(intent,
        ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight())
            .toBundle());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blog_detail);
    ButterKnife.bind(this);
    content = getIntent().getParcelableExtra("KEY_CONTENT");
    // A missing extra finishes the activity at once. The return skips the rest of onCreate, which
    // would dereference content.
    if (content == null) {
      finish();
      return;
    }
    isSelf = content.getAuthorId() == SessionManager.getDefaultInstance().getLoginUserId();
    initViews();
    loadData();
    loadImages();
  }

  @Override protected void onResume() {
    super.onResume();
    // The picture view is paused and resumed together with the activity.
    mPicture3DView.resume();
  }

  @Override protected void onPause() {
    super.onPause();
    mPicture3DView.pause();
  }

  private void initViews() {
    mBar.setActivityBackAction(this);
    // The right action opens a menu through onRightAction; the chat button is hidden on the user's
    // own post.
    mBar.setRightActionClickListener(ActionClickListener.create(this));
    mChatView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
    int authorId = content.getAuthorId();
    Avatar.load(this, authorId, mAvatarView);
    UserInfo.showUser(authorId, mNameView);
    mPicture3DView.setOnTapListener(this);
  }

  void onRightAction(View action) {
    if (isSelf) {
      showOwnerMenu();
    } else {
      showVisitorMenu();
    }
  }

  /**
   * Toggles both bars based on the top bar's visibility. To hide, the bars stay VISIBLE while
   * their animations play, then listeners set them GONE, and the top bar's listener also clears
   * isAnimating. To show, both bars become VISIBLE at once and animate in; only the top
   * animation's end clears the flag, so the bottom animation needs no listener.
   */
  @Override public void onPictureTapped(Picture3DView imageView) {
    if (!isAnimating) {
      isAnimating = true;
      if (mBar.getVisibility() == View.VISIBLE) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.hide_from_top);
        anim.setAnimationListener(new HideTopBarListener(this));
        mBar.startAnimation(anim);
        anim = AnimationUtils.loadAnimation(this, R.anim.hide_from_bottom);
        anim.setAnimationListener(new HideBottomBarListener(this));
        mBottomBar.startAnimation(anim);
      } else {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.show_from_top);
        anim.setAnimationListener(new ResetAnimatingListener(this));
        mBar.startAnimation(anim);
        mBar.setVisibility(View.VISIBLE);
        anim = AnimationUtils.loadAnimation(this, R.anim.show_from_bottom);
        mBottomBar.startAnimation(anim);
        mBottomBar.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onPictureDoubleTapped(Picture3DView imageView) {
    // A double tap leaves the screen as the back button would.
    onBackPressed();
  }

  //<editor-fold desc="LoadContent">
  private void loadData() {
    // Starts two independent requests. The first reports the read: GetIdFunc turns its Response
    // into the success flag, and on true CountIncrementCallback adds one to this captured object's
    // read count. The second fetches the post again: GetValueFunc extracts the data, NonNullFilter
    // checks it, and RefreshBlogCallback swaps it in.
    final DynamicInfo content = this.content;
    //register view count
    MomentManager.markRead(content.getArticleId())
        .d(GetIdFunc.getInstance())
        .a(bindUntilDestroy())
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler())
        .b(new CountIncrementCallback(this, content));
    //refresh the post
    MomentManager.fetchComments(content.getArticleId())
        .d(GetValueFunc.getInstance())
        .b(NonNullFilter.getInstance())
        .a(bindUntilDestroy())
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler())
        .b(new RefreshBlogCallback(this));
  }

  /**
   * The check used by NonNullFilter in the refresh chain; true for a non-null fetched post.
   */
  static Boolean isPresent(DynamicInfo dynamicInfo) {
    return dynamicInfo != null;
  }

  final void refreshCounts() {
    // Writes the read count, reply count and text of content to their views. It is called after
    // each change to content.
    mCountView.setText(String.valueOf(content.getReadNum()));
    mReplyView.setText(String.valueOf(content.getReplyNum()));
    mDescriptionView.setText(content.getContent());
  }

  private void loadImages() {
    MJpegImageAttachment attachment = content.getFileIds();
    // Loads the thumbnail preview URL through Glide with an opaque black placeholder, applies
    // ScaledBlurTransformation with 20.0F, and puts the result in the background.
    com.bumptech.glide.h_2.a(this).load(FileServiceApi.getPreviewUrl(attachment.getThumbnail()))
        .placeholder(new ColorDrawable(0xff000000))
        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new ScaledBlurTransformation(this, 20.0F)})
        .into(mBackground);
    // The attachment's big video entry goes to the picture view, together with the post's dir
    // type.
    MJpegLoader.loadPicture(mPicture3DView, attachment.getBigVideo(), content.getDirType());
  }
  //</editor-fold>

  //<editor-fold desc="Delete/Save">
  private void showOwnerMenu() {
    // Owner menu: delete and save go through their listeners to onConfirmDelete and onConfirmSave,
    // and cancel has no listener.
    new DialogBuilder(this).setTitle(R.string.post_option)
        .addNeutralButton(R.string.delete, DeleteDialogListener.create(this))
        .addNeutralButton(R.string.save, SaveDialogListener.create(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  final void onConfirmDelete(DialogInterface dialog, int which) {
    // The dialog arguments are not used; the listener signature requires them.
    deleteBlog();
  }

  final void onConfirmSave(DialogInterface dialog, int which) {
    saveBlogPicture();
  }

  private void deleteBlog() {
    // DeleteBlogCallback dismisses this progress dialog for both outcomes; on success it also
    // closes the screen through onBackPressed.
    showProgressDialog();
    MomentManager.deleteBlog(content.getArticleId()).a(bindUntilDestroy())
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler())
        .b(new DeleteBlogCallback(this));
  }

  private void saveBlogPicture() {
    // The chain starts from RxPermissions with WRITE_EXTERNAL_STORAGE. Each boolean it yields goes
    // to showResult, which shows the failure snackbar on false, then to IdentityFunc, which
    // returns it unchanged, then to DownloadFunc, which builds the download stream.
    // SaveResultCallback receives the outcome.
    com.tbruyelle.rxpermissions.RxPermissions.a(getApplicationContext())
        .b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
        .d(ResultSnackbarFunc.create(this))
        .b(IdentityFunc.getInstance())
        .c(DownloadFunc.create(this))
        .b(new SaveResultCallback(this));
  }

  /**
   * Shows the download-failed snackbar for false and returns the flag, so one stage both reports
   * and forwards. A denied permission arrives here as false.
   */
  final Boolean showResult(Boolean success) {
    if (!success) {
      Snackbar.make(mBar, R.string.download_failed, Snackbar.LENGTH_LONG).show();
    }
    return success;
  }

  static Boolean identity(Boolean success) {
    // Returns its argument; it is the stage behind IdentityFunc.
    return success;
  }

  f.c_2 loadPictureObservable(Boolean success) {
    // Shows the progress dialog that SaveResultCallback dismisses, downloads the big video file,
    // and passes it to SaveFileFunc to be copied into Movies. The argument is not read.
    showProgressDialog();
    return MJpegLoader.downloadFile(content.getFileIds().getBigVideo())
        .d(SaveFileFunc.getInstance())
        .a(bindUntilDestroy())
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler());
  }

  /**
   * Copies source into the public Movies directory as M-<timestamp>.mp4 and returns FileCopier's
   * result. An IOException is printed and gives false.
   */
  static Boolean copyToMovies(File source) {
    try {
      File dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
      return FileCopier.copy(source, new File(dest,
          "M-" + AppDirs.nowTimestamp() + ".mp4"));
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
  //</editor-fold>

  //<editor-fold desc="Report">
  private void showVisitorMenu() {
    // Visitor menu with one report button. Choosing it replaces that button with the reason list
    // in the same dialog.
    new DialogBuilder(this).setTitle(R.string.post_option)
        .addNeutralButton(R.string.report, MoreMenuListener.create(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  final void showReasonDialog(DialogInterface dialogInterface, int which) {
    // Edits the open dialog: removes the clicked report button at index which, adds four reason
    // buttons that share one listener, and applies the change. The cast relies on DialogBuilder
    // producing this package's AlertDialog.
    AlertDialog dialog = (AlertDialog) dialogInterface;
    DialogInterface.OnClickListener listener = ReportReasonListener.create(this);
    dialog.editNeutralButtons()
        .removeNeutralButton(which)
        .addNeutralButton(R.string.report_reason1, listener)
        .addNeutralButton(R.string.report_reason2, listener)
        .addNeutralButton(R.string.report_reason3, listener)
        .addNeutralButton(R.string.report_reason4, listener)
        .apply(true);
  }

  final void onReasonSelected(DialogInterface dialog, int which) {
    // The reason sent is which, the index the dialog reports for the clicked reason button.
    report(which);
  }

  private void report(int reason) {
    // DownloadableFilter turns the Response into a boolean through isDownloadable, and
    // ReportResultCallback shows ok or failed.
    MomentManager.reportPost(content.getArticleId(), reason).d(DownloadableFilter.getInstance())
        .a(bindUntilDestroy())
        .b(SchedulerUtils.getAppScheduler())
        .a(SchedulerUtils.getMainScheduler())
        .b(new ReportResultCallback(this));
  }

  static Boolean isDownloadable(Response response) {
    // True for a successful response or for response code 1100001, so that code also counts as a
    // successful report.
    return response.isSuccess() || response.getCode() == 1100001;
  }
  //</editor-fold>

  //<editor-fold desc="Chat">
  @OnClick(R.id.chat) void onChat() {
    // Opens a chat with the author and registers messageListener, so a message to the author makes
    // NewMessageListener refetch the post.
    MessageActivity.start(this, content.getAuthorId(), "");
    SessionManager.getCore().getMessageManager().addStatusListener(messageListener);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregisters the listener added in onChat, so the message manager no longer reaches this
    // activity through it.
    SessionManager.getCore().getMessageManager().removeStatusListener(messageListener);
  }
  //</editor-fold>

  //<editor-fold desc="Space">
  @OnClick(R.id.bar_avatar) void onaClickAvatar() {
    // Opens the author's space unless the launch extra is false; a missing extra defaults to true.
    if (getIntent().getBooleanExtra("fuck_to_space", true)) {
      SpaceActivity.start(this, content.getAuthorId());
    }
  }
  //</editor-fold>

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A guide dialog keyed by guide_blog, shown once the window is attached;
    // TipDialog.showIfNeeded decides whether it appears.
    new TipDialog(this, "guide_blog", R.drawable.blog_tip, R.string.finger_blog_tip).showIfNeeded();
  }
}
