/*
 * Clears the view references bound into a MessageActivity. unbind works only once: it releases the
 * views, then drops the target, so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class MessageActivityUnbinder<T extends MessageActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; its null value is the only marker that the bindings are already
     * cleared.
     */
    private T target;
    View inputView;
    View sendView;

    protected MessageActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.releaseViews(target);
            this.target = null;
        }
    }

    /**
     * An overridable hook that nulls each bound view field and detaches the send view's click
     * listener. inputView and sendView must have been set before unbind, or the calls on them
     * throw NullPointerException.
     */
    protected void releaseViews(T target) {
        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mMessageInputBar = null;
        ((TextView)this.inputView).addTextChangedListener(null);
        target.mMessageInputBox = null;
        this.sendView.setOnClickListener(null);
        target.mBtnSend = null;
    }
}
