/*
 * Clears the views bound into a blog post view holder, once only. unbind calls unbindViews on the
 * stored target and then drops it, so a second unbind throws IllegalStateException. Subclasses may
 * override unbindViews.
 */
package cn.talnerex.moment.view.fragment;

import butterknife.Unbinder;

public class BlogViewHolderUnbinder<T extends BlogFragment$ViewHolder> implements Unbinder {
  private T target;

  protected BlogViewHolderUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.mAvatarView = null;
    target.mNameView = null;
    target.mJpegImageView = null;
    target.mDateView = null;
    target.mRelationView = null;
    target.mContentView = null;
    target.mImageView = null;
    target.mProgressBar = null;
  }
}
