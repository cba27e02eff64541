/*
 * Releases the three views bound into a FriendSelectorAdapter row holder: unbind works once,
 * nulling those fields and dropping the holder, and any second call throws IllegalStateException.
 */
package cn.talnerex.moment.view.adapter;

import butterknife.Unbinder;

public class FriendSelectorViewHolderUnbinder<T extends FriendSelectorAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FriendSelectorViewHolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.mCheckBox = null;
        target.mAvatar = null;
        target.mName = null;
    }
}
