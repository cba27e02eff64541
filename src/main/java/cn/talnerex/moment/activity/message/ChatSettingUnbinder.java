/*
 * Releases a ChatSettingFragment's view bindings: unbind nulls the fragment's view fields and
 * detaches the click listeners of clickView and secondClickView, then drops the target so a second
 * unbind throws IllegalStateException.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.Unbinder;

public class ChatSettingUnbinder<T extends ChatSettingFragment> implements Unbinder {

  private T target;
  /**
   * Both click views must be assigned before unbind, because clearFields calls setOnClickListener
   * on each of them.
   */
  View clickView;
  View secondClickView;

  protected ChatSettingUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    clearFields(target);
    this.target = null;
  }

  /**
   * Protected so a subclass can extend the clearing; unbind calls it before the target is nulled.
   */
  protected void clearFields(T target) {
    target.mTitleBar = null;
    target.mAvatarView = null;
    target.mNameView = null;
    target.mGenderView = null;
    target.mStarView = null;
    target.mLevelView = null;
    target.mInfoContainer = null;
    target.mIntimacyView = null;
    target.mProgressBar = null;
    target.mDateView = null;
    target.mOnlineView = null;
    target.mStickView = null;
    target.mNoInterruptView = null;
    target.mRemarkView = null;
    target.mAddFriendView = null;
    target.mAddBlackView = null;

    clickView.setOnClickListener(null);
    target.mReportView = null;
    target.mAgeView = null;
    target.mDatingContainerView = null;

    secondClickView.setOnClickListener(null);
  }
}
