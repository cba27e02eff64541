/*
 * Pairs a ResetPasswordActivity with an Intent fixed at creation. When a(Object) is called, it
 * casts the argument to Response and calls handleResetResult with that intent and response.
 */
package cn.talnerex.moment.activity.account;

import android.content.Intent;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class ResetPasswordResultAction implements b_2 {

  private final ResetPasswordActivity activity;
  /**
   * The same Intent is reused on every call to a(Object).
   */
  private final Intent intent;

  private ResetPasswordResultAction(ResetPasswordActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static b_2 create(ResetPasswordActivity activity, Intent intent) {
    return new ResetPasswordResultAction(activity, intent);
  }

  @Override
  public void a(Object p1) {
    activity.handleResetResult(intent, (Response)p1);
  }
}
