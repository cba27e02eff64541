/*
 * Holds the views of the profile header row on the space page. The constructor passes the row to
 * ey, fills the fields with ButterKnife.bind and then wires the avatar click. onAvatarClick opens
 * AvatarPreviewActivity for the owning activity's user, starting from mAvatarView.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;

class SpaceActivity$HeaderHolder extends android.support.v7.widget.ey {
    @BindView(R.id.mAvatarView) ImageView mAvatarView;
    @BindView(R.id.mNameView) TextView mNameView;
    @BindView(R.id.mCustomAccountView) TextView mCustomAccountView;
    @BindView(R.id.mGenderView) AppCompatTextView mGenderView;
    @BindView(R.id.mStarView) TextView mStarView;
    @BindView(R.id.mLevelView) TextView mLevelView;
    @BindView(R.id.mExperienceView) TextView mExperienceView;
    @BindView(R.id.mProgressBar) ProgressBar mProgressBar;
    @BindView(R.id.mAddFriendView) TextView mAddFriendView;
    @BindView(R.id.mDateView) TextView mDateView;
    @BindView(R.id.mPictureCountView) TextView mPictureCountView;
    @BindView(R.id.mChatCountView) TextView mChatCountView;

    @BindView(R.id.mBlurImageView) View mBlurImageView;

    /**
     * The owning page, whose userId decides whose avatar is previewed.
     */
    final SpaceActivity activity;

    SpaceActivity$HeaderHolder(SpaceActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Must come before the listener below, because mAvatarView stays null until bind fills it.
        ButterKnife.bind(this, itemView);
        mAvatarView.setOnClickListener(HeaderClickListener.create(this));
    }

    void onAvatarClick(View v) {
        // userId is a long that was read from an int extra, so narrowing back to int keeps its
        // value.
        AvatarPreviewActivity.startWithTransition(activity, mAvatarView, (int) activity.userId);
    }
}
