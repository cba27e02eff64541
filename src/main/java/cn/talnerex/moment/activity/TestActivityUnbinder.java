/*
 * Clears TestActivity's bindings exactly once. unbind nulls both view fields, removes the button's
 * click listener and then drops the target, so a second call throws IllegalStateException.
 * unbindViews is protected so subclasses can extend the clearing.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.Unbinder;

public class TestActivityUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    View fabView;

    protected TestActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);

        this.target = null;
    }

    protected void unbindViews(T target) {
        target.mTitleBar = null;
        fabView.setOnClickListener(null);
        target.mFab = null;
    }
}
