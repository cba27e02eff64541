/*
 * Runs normal gesture detection, then reports the end of each touch sequence to the listener as
 * onTouchUp or onTouchCancel, returning the detector's own result.
 */
package cn.talnerex.moment.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureDetector extends GestureDetector {
    private final TouchEndListener listener;

    public TouchGestureDetector(Context context, TouchEndListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retValue = super.onTouchEvent(event);
        // Masking drops the pointer index bits; only the final ACTION_UP triggers onTouchUp, not a
        // secondary pointer lifting.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                listener.onTouchUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onTouchCancel();
                break;
        }
        return retValue;
    }
}
