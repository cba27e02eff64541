package cn.talnerex.moment.view.media;

import android.view.MotionEvent;

import cn.talnerex.moment.view.TouchEndAdapter;

/**
 * Record button gestures: a press enlarges the button, a long press starts recording, and a
 * release or cancel stops it and shrinks the button again.
 */
class Camera3DGestureListener extends TouchEndAdapter {

    final Camera3DFragment fragment;

    Camera3DGestureListener(Camera3DFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        fragment.expandRecordButton();
        return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        fragment.startRecording();
    }

    @Override
    public void onTouchUp() {
        // Lifting the finger is handled exactly like a cancel.
        onTouchCancel();
    }

    @Override
    public void onTouchCancel() {
        // The timer is cancelled on every release, even when nothing was recording. A release
        // before the long press shrinks the button that the press enlarged; after a take the
        // button is disabled and already shrunk.
        fragment.recordTimer.cancel();
        if (fragment.recording) {
            fragment.stopRecording();
            fragment.shrinkRecordButton();
        } else if (fragment.mBtnRecord.isEnabled()) {
            fragment.shrinkRecordButton();
        }
    }
}
