/*
 * On a confirmed single tap, calls showMessage(null) on the fragment's listener if one is set. It
 * always reports the tap as handled.
 */
package cn.talnerex.moment.view.im;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapListener extends GestureDetector.SimpleOnGestureListener {
    final TouchDispatcher owner;

    TapListener(TouchDispatcher owner) {
        this.owner = owner;
    }

    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
        if (owner.fragment.listener != null) {
            owner.fragment.listener.showMessage(null);
        }

        return true;
    }
}
