package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

/**
 * Clears PersonalActivity's bound fields and detaches click listeners from five held views. unbind
 * runs only once: it nulls the target after unbindViews, so a repeat call throws
 * IllegalStateException. The held view fields must be set before unbind. mPullDownBtn,
 * mAvatarImageView and mFriendListRecyclerView are nulled without any listener removal.
 */
public class PersonalActivityUnbinder<T extends PersonalActivity> implements Unbinder {
  private T target;

  View msgButton;

  View settingButton;

  View nameView;

  View newFriendButton;

  View myFriendButton;

  protected PersonalActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    msgButton.setOnClickListener(null);
    target.mMsgBtn = null;
    target.mPullDownBtn = null;
    settingButton.setOnClickListener(null);
    target.mSettingBtn = null;
    target.mAvatarImageView = null;
    nameView.setOnClickListener(null);
    target.mNameView = null;
    newFriendButton.setOnClickListener(null);
    target.mNewFriendBtn = null;
    myFriendButton.setOnClickListener(null);
    target.mMyFriendBtn = null;
    target.mFriendListRecyclerView = null;
  }
}
