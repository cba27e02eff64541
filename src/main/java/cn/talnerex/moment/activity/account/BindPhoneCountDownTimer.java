/*
 * Drives the resend-code label on BindPhoneConfirmActivity: each tick shows the remaining whole
 * seconds, and finishing restores resend text and re-enables the label.
 */
package cn.talnerex.moment.activity.account;

import android.os.CountDownTimer;

import cn.talnerex.moment.R;

class BindPhoneCountDownTimer extends CountDownTimer {
  final BindPhoneConfirmActivity activity;

  public BindPhoneCountDownTimer(BindPhoneConfirmActivity activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.mCountDownTextView.setText(R.string.login_code_resend);
    activity.mCountDownTextView.setEnabled(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division drops the fraction, so 59,800 ms remaining shows as 59.
    activity.mCountDownTextView.setText(activity.getString(R.string.login_code_sent, millisUntilFinished / 1000));
  }
}
