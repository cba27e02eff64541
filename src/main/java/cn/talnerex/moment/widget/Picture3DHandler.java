/*
 * Routes what code 1, carrying offsets in arg1 and arg2, and what code 2, one loop step, to the
 * view's rotation callback when one is set.
 */
package cn.talnerex.moment.widget;

import android.os.Handler;
import android.os.Message;

class Picture3DHandler extends Handler {

    final Picture3DView view;

    Picture3DHandler(Picture3DView view) {

        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {

        // Resolves the view through viewRef and drops the message when that returns null.
        final Picture3DView view = this.view.viewRef.get();

        if (view == null) {
            return;
        }

        // Messages with any other what code are ignored.
        if (msg.what == 1) {
            // rotate by the given offsets
            if (view.rotationCallback != null) {
                view.rotationCallback.onRotationOffset(msg.arg1, msg.arg2);
            }
        } else if (msg.what == 2) {
            // advance the looping rotation by one step
            if (view.rotationCallback != null) {
                view.rotationCallback.onRotationStep();
            }
        }
    }
}
