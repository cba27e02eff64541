/*
 * Empty defaults for the gesture and touch-end callbacks, so users override only the ones they
 * need.
 */
package cn.talnerex.moment.view;

import android.view.GestureDetector;

public class TouchEndAdapter extends GestureDetector.SimpleOnGestureListener implements TouchEndListener {
    @Override
    public void onTouchUp() {
    }

    @Override
    public void onTouchCancel() {
    }
}
