/*
 * Undoes ContactListActivity's view bindings once: unbind clears the target's view fields and the
 * click listener on view, then drops the target so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;

/**
 * Simple convenience class that clears references to views when unbound.
 */
public class ContactListUnbinder<T extends ContactListActivity> implements Unbinder {

    View view;

    private T target;

    protected ContactListUnbinder(T target) {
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
        target.mStickListView = null;
        target.mEmptyView = null;
        target.mTitleBar = null;

        // view must be set before unbind runs, or this line throws NullPointerException.
        view.setOnClickListener(null);
    }

}
