/*
 * Watches touches on the chat list. A down press hides the keyboard. A gesture that starts over no
 * child is fed to a GestureDetector, so a confirmed single tap on empty space reaches TapListener.
 * a always returns false.
 */
package cn.talnerex.moment.view.im;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.el;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.talnerex.moment.util.KeyboardUtils;

class TouchDispatcher implements el {
    final MessageFragment fragment;

    private GestureDetector gestureDetector;
    private boolean tapPending;

    TouchDispatcher(MessageFragment fragment) {
        this.fragment = fragment;
        gestureDetector = new GestureDetector(fragment.getActivity(), new TapListener(this));
    }

    @Override public boolean a(RecyclerView rv, MotionEvent e) {
        switch (MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_DOWN:
                KeyboardUtils.hideKeyboard(fragment.getActivity());
                // A tap is tracked only when the press lands on no child view.
                tapPending = rv.findChildViewUnder(e.getX(), e.getY()) == null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final event is fed here and the flag is cleared, so the check below does not
                // feed it a second time.
                if (tapPending) {
                    gestureDetector.onTouchEvent(e);
                    tapPending = false;
                }
                break;
        }
        if (tapPending) {
            gestureDetector.onTouchEvent(e);
        }
        return false;
    }

    @Override public void b(RecyclerView rv, MotionEvent e) {
        /* no op */
    }

    @Override public void a(boolean disallowIntercept) {
        /* no op */
    }
}
