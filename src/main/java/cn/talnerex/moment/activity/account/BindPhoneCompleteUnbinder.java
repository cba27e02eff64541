/*
 * Undoes the click binding for a BindPhoneCompleteActivity: unbind clears the listener on the
 * stored view and then drops the target, so a second unbind throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class BindPhoneCompleteUnbinder<T extends BindPhoneCompleteActivity> implements Unbinder {
    /**
     * Must be assigned before unbind runs, because unbindViews dereferences it without a null
     * check.
     */
    View view;
    private T target;

    protected BindPhoneCompleteUnbinder(T target) {
        super();
        this.target = target;
    }

    @Override
    public final void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.unbindViews(this.target);
        this.target = null;
    }

    protected void unbindViews(T target) {
        this.view.setOnClickListener(null);
    }
}
