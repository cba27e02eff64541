/*
 * Handler on a given looper that turns message codes into MomentManager calls, so they run on that
 * looper's thread whoever sends them. Code 1 means added, 2 progress with msg.arg1, 3 changed and
 * 4 deleted. msg.obj must be a PostInfo, and other codes are ignored.
 */
package cn.talnerex.moment.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.talnerex.moment.model.PostInfo;

class CallbackHandler extends Handler {

    final MomentManager momentManager;

    CallbackHandler(MomentManager momentManager, Looper looper) {
        super(looper);
        this.momentManager = momentManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                momentManager.notifyAdded((PostInfo) msg.obj);
                break;
            case 2:
                momentManager.notifyProgress((PostInfo) msg.obj, msg.arg1);
                break;
            case 3:
                momentManager.notifyChanged((PostInfo) msg.obj);
                break;
            case 4:
                momentManager.notifyDeleted((PostInfo) msg.obj);
                break;
        }
    }
}
