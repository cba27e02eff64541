/*
 * Butterknife unbinder that drops a SpaceActivity$HeaderHolder's view references: unbind nulls
 * every bound header field through clearViews, then forgets its own target, so each binding can be
 * released once.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;

public class HeaderHolderUnbinder<T extends SpaceActivity$HeaderHolder> implements Unbinder {
    private T target;

    protected HeaderHolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        this.target = null;
    }

    protected void clearViews(T target) {
        target.mAvatarView = null;
        target.mNameView = null;
        target.mCustomAccountView = null;
        target.mGenderView = null;
        target.mStarView = null;
        target.mLevelView = null;
        target.mExperienceView = null;
        target.mProgressBar = null;
        target.mAddFriendView = null;
        target.mDateView = null;
        target.mPictureCountView = null;
        target.mChatCountView = null;
        target.mBlurImageView = null;
    }
}
