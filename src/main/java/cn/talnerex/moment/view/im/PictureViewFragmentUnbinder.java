/*
 * Butter Knife unbinder that nulls the fragment's bound view pager on unbind(). It drops its
 * target afterwards, so a second unbind() throws IllegalStateException.
 */
package cn.talnerex.moment.view.im;

import butterknife.Unbinder;

public class PictureViewFragmentUnbinder<T extends PictureViewFragment> implements Unbinder {
    private T target;

    protected PictureViewFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearFields(this.target);
        this.target = null;
    }

    protected void clearFields(T target) {
        target.mViewPager = null;
    }
}
