/*
 * A gesture listener that is also told when a touch ends or is cancelled.
 */
package cn.talnerex.moment.view;

import android.view.GestureDetector;

public interface TouchEndListener extends GestureDetector.OnGestureListener {
    void onTouchUp();
    void onTouchCancel();
}
