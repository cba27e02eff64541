/*
 * Focus listener that forwards each focus change to
 * ResetPasswordActivity.updateClearCodeVisibility, passing the view and its new focus flag.
 * Instances come only from create, since the constructor is private.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class ResetPasswordFocusDelegate implements View.OnFocusChangeListener {

  private final ResetPasswordActivity activity;

  private ResetPasswordFocusDelegate(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(ResetPasswordActivity activity) {
    return new ResetPasswordFocusDelegate(activity);
  }

  @Override
  public void onFocusChange(View view, boolean flag) {
    activity.updateClearCodeVisibility(view, flag);
  }
}
