/*
 * Turns gestures on a Picture3DView into callbacks: taps and double taps go to its tapListener,
 * and scrolls become seek offsets for its scrollCallback.
 */
package cn.talnerex.moment.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class Picture3DGestureListener extends GestureDetector.SimpleOnGestureListener {

    final Picture3DView view;

    Picture3DGestureListener(Picture3DView view) {

        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        // Returns true only when a listener received the tap, so the event is consumed only in
        // that case.
        boolean done = false;
        if (view.tapListener != null) {
            view.tapListener.onPictureTapped(view);
            done = true;
        }

        return done;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        boolean done = false;
        if (view.tapListener != null) {
            view.tapListener.onPictureDoubleTapped(view);
            done = true;
        }

        return done;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {

	    if (view.scrollCallback == null) {
		    return false;
	    } else {

		    // scale the scroll distance to the callback's range
		    long range = view.scrollCallback.getDuration();
		    // Worked example: range 1000, width 500, dX 45 gives 1000*45/450 = 100, so a drag
		    // across 90% of the width seeks one full range.
		    final int offsetX = (int)(range * dX / (view.getWidth() * 0.9f));
		    // Vertically, a drag across 80% of the height maps to one full range; the cast
		    // truncates toward zero.
		    final int offsetY = (int)(range * dY / (view.getHeight() * 0.8f));
		    view.scrollCallback.seekByOffset(offsetX, offsetY);

		    return true;
	    }
    }
}
