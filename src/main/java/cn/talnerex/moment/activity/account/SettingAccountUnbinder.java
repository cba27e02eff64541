package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class SettingAccountUnbinder<T extends SettingAccountActivity> implements Unbinder {
  private T target;

  View confirmButton;

  protected SettingAccountUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // confirmButton must be set before unbind. A second call throws because target is cleared
    // afterwards.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }

  protected void unbindViews(T target) {
    T target1 = target;
    target1.mTitleBar = null;
    confirmButton.setOnClickListener(null);
  }
}
