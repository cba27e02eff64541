/*
 * Releases a SettingNickNameActivity's bindings by nulling mRightButton, mTitleBar and
 * mClearEditText. unbind then clears target, so calling it twice throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;

public class SettingNickNameUnbinder<T extends SettingNickNameActivity> implements Unbinder {
  private T target;

  protected SettingNickNameUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }

  protected void unbindViews(T target) {
    T target1 = target;
    target1.mRightButton = null;
    target1.mTitleBar = null;
    target1.mClearEditText = null;
  }
}
