/*
 * Disables the forgot-password submit button while a code is pending and shows the seconds left on
 * each tick. When time runs out it enables the button again and resets codeSent.
 */
package cn.talnerex.moment.activity.account;

import android.os.CountDownTimer;

import cn.talnerex.moment.R;

class CodeCountDownTimer extends CountDownTimer {

    final ForgetPasswordActivity activity;

    CodeCountDownTimer(ForgetPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive during verification leave the button alone.
        if (!activity.verifying) {
            activity.mSubmitBtn.setEnabled(false);
            // Integer division truncates the time, so 59,400 ms left shows 59.
            activity.mSubmitBtn.setText(activity.getString(R.string.code_submit_btn_time, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        activity.codeSent = false;
        activity.mSubmitBtn.setEnabled(true);
        activity.mSubmitBtn.setText(R.string.code_submit_btn);
    }
}
