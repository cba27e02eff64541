/*
 * Binds a SpaceActivity$HeaderHolder's header views from its row view and returns a
 * HeaderHolderUnbinder for that holder. Twelve lookups are cast to their field types, and a
 * thirteenth, the blur view, is stored as a plain View.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class SpaceActivity$HeaderHolder$$ViewBinder<T extends SpaceActivity$HeaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and returned after every lookup has succeeded.
    HeaderHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // castView converts the found view to the field's declared type, so a layout view of another
    // type fails here at bind time rather than at first use.
    target.mAvatarView = finder.castView(finder.findRequiredView(source, R.id.mAvatarView, "field 'mAvatarView'"), R.id.mAvatarView, "field 'mAvatarView'");
    target.mNameView = finder.castView(finder.findRequiredView(source, R.id.mNameView, "field 'mNameView'"), R.id.mNameView, "field 'mNameView'");
    target.mCustomAccountView = finder.castView(finder.findRequiredView(source, R.id.mCustomAccountView, "field 'mCustomAccountView'"), R.id.mCustomAccountView, "field 'mCustomAccountView'");
    target.mGenderView = finder.castView(finder.findRequiredView(source, R.id.mGenderView, "field 'mGenderView'"), R.id.mGenderView, "field 'mGenderView'");
    target.mStarView = finder.castView(finder.findRequiredView(source, R.id.mStarView, "field 'mStarView'"), R.id.mStarView, "field 'mStarView'");
    target.mLevelView = finder.castView(finder.findRequiredView(source, R.id.mLevelView, "field 'mLevelView'"), R.id.mLevelView, "field 'mLevelView'");
    target.mExperienceView = finder.castView(finder.findRequiredView(source, R.id.mExperienceView, "field 'mExperienceView'"), R.id.mExperienceView, "field 'mExperienceView'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'"), R.id.mProgressBar, "field 'mProgressBar'");
    target.mAddFriendView = finder.castView(finder.findRequiredView(source, R.id.mAddFriendView, "field 'mAddFriendView'"), R.id.mAddFriendView, "field 'mAddFriendView'");
    // mDateView, mProgressBar and the other ids here are looked up inside this header row only, so
    // the same ids in post rows do not clash.
    target.mDateView = finder.castView(finder.findRequiredView(source, R.id.mDateView, "field 'mDateView'"), R.id.mDateView, "field 'mDateView'");
    target.mPictureCountView = finder.castView(finder.findRequiredView(source, R.id.mPictureCountView, "field 'mPictureCountView'"), R.id.mPictureCountView, "field 'mPictureCountView'");
    target.mChatCountView = finder.castView(finder.findRequiredView(source, R.id.mChatCountView, "field 'mChatCountView'"), R.id.mChatCountView, "field 'mChatCountView'");
    // mBlurImageView is declared as View, so it needs no cast and is assigned directly.
    view = finder.findRequiredView(source, R.id.mBlurImageView, "field 'mBlurImageView'");
    target.mBlurImageView = view;
    return viewBinding;
  }

  /**
   * Hook for the unbinder that bind returns; a subclass can override it.
   */
  protected HeaderHolderUnbinder<T> createUnbinder(T target) {
    return new HeaderHolderUnbinder<T>(target);
  }

}
