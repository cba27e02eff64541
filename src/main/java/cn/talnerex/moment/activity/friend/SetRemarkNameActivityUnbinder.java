package cn.talnerex.moment.activity.friend;

import butterknife.Unbinder;

/**
 * Releases SetRemarkNameActivity's bindings. unbind nulls mTitleBar, mRemarkView and mRightAction,
 * then drops the target. A second call throws IllegalStateException because target is already
 * null.
 */
public class SetRemarkNameActivityUnbinder<T extends SetRemarkNameActivity> implements Unbinder {
    private T target;

    protected SetRemarkNameActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearFields(this.target);
        this.target = null;
    }

    protected void clearFields(T target) {
        target.mTitleBar = null;
        target.mRemarkView = null;
        target.mRightAction = null;
    }
}
