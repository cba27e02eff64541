/*
 * Butterknife unbinder for SpaceActivity: unbind clears the recycler view, chat view and title bar
 * fields and the stored view's click listener, and may run only once.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class SpaceActivityUnbinder<T extends SpaceActivity> implements Unbinder {
    private T target;
    View view;

    protected SpaceActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        this.target = null;
    }

    protected void clearViews(T target) {
        target.mRecyclerView = null;
        // The view field must be set before unbind; only its listener is removed, and the field
        // itself stays referenced.
        this.view.setOnClickListener(null);
        target.mChatView = null;
        target.mTitleBar = null;
    }
}
