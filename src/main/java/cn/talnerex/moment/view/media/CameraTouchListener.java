/*
 * Touch listener built by a static factory around a TouchGestureDetector. It hands each touch
 * event, with its view, to the camera fragment's static onRecordTouch. The result it returns tells
 * the view whether the event was consumed.
 */
package cn.talnerex.moment.view.media;

import android.view.MotionEvent;
import android.view.View;

import cn.talnerex.moment.view.TouchGestureDetector;

final class CameraTouchListener implements View.OnTouchListener {

    private final TouchGestureDetector target;

    private CameraTouchListener(TouchGestureDetector target) {
        this.target = target;
    }

    public static View.OnTouchListener create(TouchGestureDetector target) {
        return new CameraTouchListener(target);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return Camera3DFragment.onRecordTouch(target, view, event);
    }
}
