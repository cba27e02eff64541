/*
 * Clears a SettingActivity's bindings. unbind nulls mPhoneNumberView, mPasswordView and mTitleBar,
 * removes click listeners from the five View fields, and then drops target, so any later unbind
 * throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder {
  private T target;

  /**
   * All five View fields must be set before unbind is called, because unbindViews calls
   * setOnClickListener(null) on each one.
   */
  View pricyItem;

  View logoutButton;

  View blackListItem;

  View phoneNumberItem;

  View passwordItem;

  protected SettingActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }

  protected void unbindViews(T target) {
    T target1 = target;
    phoneNumberItem.setOnClickListener(null);
    target1.mPhoneNumberView = null;
    passwordItem.setOnClickListener(null);
    target1.mPasswordView = null;
    target1.mTitleBar = null;
    blackListItem.setOnClickListener(null);
    pricyItem.setOnClickListener(null);
    logoutButton.setOnClickListener(null);
  }
}
