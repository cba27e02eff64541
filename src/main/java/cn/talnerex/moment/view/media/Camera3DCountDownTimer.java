/*
 * Countdown for a recording take. Each tick writes the seconds left to the fragment's timer text,
 * and on expiry it stops a recording still in progress and shrinks the record button.
 */
package cn.talnerex.moment.view.media;

import android.os.CountDownTimer;

import java.util.Locale;

class Camera3DCountDownTimer extends CountDownTimer {

    final Camera3DFragment fragment;

    Camera3DCountDownTimer(Camera3DFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows as "4S".
        fragment.mTimerText.setText(String.format(Locale.US, "%dS", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (fragment.recording) {
            fragment.stopRecording();
            fragment.shrinkRecordButton();
        }
    }
}
