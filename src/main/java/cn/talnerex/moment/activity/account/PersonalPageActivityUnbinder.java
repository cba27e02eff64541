/*
 * Clears the view fields and click listeners bound on a PersonalPageActivity. unbind runs once: it
 * nulls target afterwards, so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class PersonalPageActivityUnbinder<T extends PersonalPageActivity> implements Unbinder {
  private T target;

  /**
   * backView and the View fields below must be assigned before unbind, because unbindViews calls
   * setOnClickListener on each of them without a null check.
   */
  View backView;

  View avatarView;

  View avatarContainerView;

  View nameItemView;

  View accountItemView;

  View genderItemView;

  protected PersonalPageActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    unbindViews(target);

    this.target = null;
  }

  /**
   * Subclasses may override this to clear more bindings. mTitleBar, mNameView and mBirthdayView
   * have only their fields cleared, with no listener removed.
   */
  protected void unbindViews(T target) {
    target.mTitleBar = null;
    target.mNameView = null;
    backView.setOnClickListener(null);
    target.mAvatarView = null;
    avatarView.setOnClickListener(null);
    target.mAvatarContainer = null;
    avatarContainerView.setOnClickListener(null);
    target.mNickNameView = null;
    nameItemView.setOnClickListener(null);
    target.mAccountView = null;
    accountItemView.setOnClickListener(null);
    target.mGenderView = null;
    genderItemView.setOnClickListener(null);
    target.mBirthdayView = null;
  }
}
