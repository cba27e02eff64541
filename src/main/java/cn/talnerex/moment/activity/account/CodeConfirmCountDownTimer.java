/*
 * Runs the resend countdown on CodeConfirmActivity's submit button, disabling it and showing
 * seconds left while nothing is submitting, then re-enabling it as a resend button.
 */
package cn.talnerex.moment.activity.account;

import android.os.CountDownTimer;

import cn.talnerex.moment.R;

class CodeConfirmCountDownTimer extends CountDownTimer {

    final CodeConfirmActivity activity;

    CodeConfirmCountDownTimer(CodeConfirmActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While submitting is true ticks skip the button entirely; otherwise 30,500 ms left is
        // displayed as 30.
        if (!activity.submitting) {
            activity.mSubmitButton.setEnabled(false);
            activity.mSubmitButton.setText(activity.getString(R.string.text_resend_in_x, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        // codeSent is reset to false at finish, never on ticks.
        activity.codeSent = false;
        activity.mSubmitButton.setEnabled(true);
        activity.mSubmitButton.setText(R.string.text_resend_verify_code);
    }
}
