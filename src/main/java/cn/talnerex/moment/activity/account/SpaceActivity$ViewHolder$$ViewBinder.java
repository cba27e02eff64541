/*
 * Binds the six views of a SpaceActivity$ViewHolder from its row view and returns a
 * ViewHolderUnbinder for the holder. The views are date, relation, content, image, MJpeg image and
 * progress bar. Each is cast to its field type, and any missing id makes findRequiredView fail
 * with the quoted field description.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class SpaceActivity$ViewHolder$$ViewBinder<T extends SpaceActivity$ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    target.mDateView = finder.castView(finder.findRequiredView(source, R.id.mDateView, "field 'mDateView'"), R.id.mDateView, "field 'mDateView'");
    target.mRelationView = finder.castView(finder.findRequiredView(source, R.id.mRelationView, "field 'mRelationView'"), R.id.mRelationView, "field 'mRelationView'");
    target.mContentView = finder.castView(finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'"), R.id.mContentView, "field 'mContentView'");
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'"), R.id.mImageView, "field 'mImageView'");
    target.mMJpegImageView = finder.castView(finder.findRequiredView(source, R.id.mMJpegImageView, "field 'mMJpegImageView'"), R.id.mMJpegImageView, "field 'mMJpegImageView'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'"), R.id.mProgressBar, "field 'mProgressBar'");
    return viewBinding;
  }

  /**
   * Hook for the unbinder that bind returns; a subclass can override it.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

}
