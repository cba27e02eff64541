/*
 * Butterknife unbinder for SpaceActivity$ViewHolder: unbind clears the date, relation, content,
 * image, animation and progress bar fields once, then forgets its target, so a repeat call throws
 * IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;

public class ViewHolderUnbinder<T extends SpaceActivity$ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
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
        target.mDateView = null;
        target.mRelationView = null;
        target.mContentView = null;
        target.mImageView = null;
        target.mMJpegImageView = null;
        target.mProgressBar = null;
    }
}
