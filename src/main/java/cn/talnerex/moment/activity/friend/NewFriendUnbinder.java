/*
 * Undoes NewFriendActivity's view bindings once: unbind nulls mActionBar and mRecyclerView and the
 * click listener on view, then drops the target, so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;

/**
 * Simple convenience class that clears references to views when unbound.
 */
public class NewFriendUnbinder<T extends NewFriendActivity> implements Unbinder {

    View view;

    private T target;

    protected NewFriendUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;

    }

    protected void clearViews(T target) {
        target.mActionBar = null;
        target.mRecyclerView = null;

        // view must be assigned before unbind runs, or this throws NullPointerException.
        view.setOnClickListener(null);
    }

}
