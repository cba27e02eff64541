/*
 * Clears MessageActivityBackup's view fields and the listeners set on the input and send views.
 * unbind works only once: it nulls target afterwards, so a second call throws
 * IllegalStateException.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class MessageActivityBackupUnbinder<T extends MessageActivityBackup> implements Unbinder {
    private T target;
    View inputView;
    View sendButton;

    protected MessageActivityBackupUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.clearViews(this.target);
            this.target = null;
        }
    }

    /**
     * inputView and sendButton are dereferenced here, so both must be assigned before unbind runs.
     */
    protected void clearViews(T target) {
        target.mBackground = null;
        target.mTitleBar = null;
        target.mMessageInputBar = null;
        ((TextView) this.inputView).addTextChangedListener(null);
        target.mMessageInputBox = null;
        this.sendButton.setOnClickListener(null);
        target.mBtnSend = null;
    }
}
