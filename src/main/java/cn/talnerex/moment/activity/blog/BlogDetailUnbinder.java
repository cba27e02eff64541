/*
 * Undoes BlogDetailActivity$$ViewBinder's work: unbind detaches the avatar and chat click
 * listeners and sets every bound view field of the activity to null. It can run only once, because
 * target is cleared after the first call and a second call throws.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;

import butterknife.Unbinder;

public class BlogDetailUnbinder<T extends BlogDetailActivity> implements Unbinder {
  private T target;

  View avatarClickView;

  View chatClickView;

  protected BlogDetailUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mBar = null;
    // bind must have recorded both click views before unbind runs, or these calls fail on null.
    avatarClickView.setOnClickListener(null);
    target.mAvatarView = null;
    target.mNameView = null;
    chatClickView.setOnClickListener(null);
    target.mChatView = null;
    target.mCountView = null;
    target.mReplyView = null;
    target.mDescriptionView = null;
    target.mPicture3DView = null;
    target.mBackground = null;
    target.mBottomBar = null;
  }
}
