/*
 * Focus listener that passes every focus change, with the view and whether it gained focus, to
 * ResetPasswordActivity.updateClearAccountVisibility. Obtain one through create, because the
 * constructor is private.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class ResetPasswordFocusListener implements View.OnFocusChangeListener {

  private final ResetPasswordActivity activity;

  private ResetPasswordFocusListener(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(ResetPasswordActivity activity) {
    return new ResetPasswordFocusListener(activity);
  }

  @Override
  public void onFocusChange(View view, boolean flag) {
    activity.updateClearAccountVisibility(view, flag);
  }
}
