/*
 * Butter Knife unbinder for a MessageFragment that nulls its swipe layout and recycler view
 * fields. The target is cleared after one unbind, so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.view.im;

import butterknife.Unbinder;

public class FragmentUnbinder<T extends MessageFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearViews(target);
        target = null;
    }

    protected void clearViews(T view) {
        view.mSwipeLayout = null;
        view.mRecyclerView = null;
    }
}
