/*
 * Shows the logged-in user's profile: avatar, name, optional custom account, level, and points
 * with a progress bar. createView reads the user from SessionManager, binds views, renders them
 * through bindProfile and registers on the event bus. A profile_update event re-runs bindProfile.
 * The name editor result comes back through onActivityResult, and other rows open friends,
 * personal page, album or settings screens.
 */
package cn.talnerex.moment.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.MainActivity;
import cn.talnerex.moment.activity.account.AvatarPreviewActivity;
import cn.talnerex.moment.activity.account.PersonalPageActivity;
import cn.talnerex.moment.activity.account.SettingActivity;
import cn.talnerex.moment.activity.account.SettingNickNameActivity;
import cn.talnerex.moment.activity.account.SpaceActivity;
import cn.talnerex.moment.activity.friend.FriendActivity;
import cn.talnerex.moment.core.Avatar;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.model.Profile;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class PersonalSpaceFragment extends ViewCachingFragment {
    @BindView(R.id.title_bar)
    ActionableTitleBar titleBar;
    @BindView(R.id.avatar)
    ImageView mAvatarView;
    @BindView(R.id.name)
    TextView mNameView;
    @BindView(R.id.account)
    TextView mAccountView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.level)
    TextView mLevelView;
    @BindView(R.id.points)
    TextView mPointsView;
    @BindView(R.id.custom_account_container)
    View mCustomAccountContainer;

    /**
     * Set in createView and refreshed in bindProfile; captureAvatar reads its user id, so a tap
     * before createView would find it null.
     */
    private Profile profile;

    @OnClick(R.id.mine_friend_container)
    void onMineFriendClick() {
        FriendActivity.start(getActivity());
    }

    @OnClick(R.id.basic_info_container)
    void onBasicContentClick() {
        PersonalPageActivity.start(getActivity());
    }

    @OnClick(R.id.album_container)
    void onAlbumClick() {
        // Opens the album of the logged-in user, read fresh from SessionManager rather than from
        // the cached profile.
        SpaceActivity.start(getActivity(), SessionManager.getDefaultInstance().getLoginUserId());
    }

    @OnClick(R.id.setting_container)
    void onSettingClick() {
        // The settings row uses startClearingTask, while the left title-bar action uses plain
        // start.
        SettingActivity.startClearingTask(getActivity());
    }

    @OnClick(R.id.left_action)
    public void onLeftClick() {
        SettingActivity.start(getActivity());
    }

    @OnClick(R.id.right_action)
    public void onRightActionClick() {
        ((MainActivity) getActivity()).switchPage(1, true);
    }

    @OnClick(R.id.avatar)
    public void captureAvatar() {
        // Passes the avatar view along with the user id so the preview can start with a transition
        // from it.
        AvatarPreviewActivity.startWithTransition(getActivity(), mAvatarView, profile.getUserId());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before binding even though bindProfile reads it again, so the field is set as soon
        // as the view exists.
        profile = SessionManager.getDefaultInstance().getUser();
        View view = inflater.inflate(R.layout.fragment_personal_space, container, false);
        ButterKnife.bind(this, view);
        bindProfile();
        // Paired with unregistration in onDestroy, so profile updates reach the fragment for its
        // whole life.
        MomentApplication.getComponent().getEventBus().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MomentApplication.getComponent().getEventBus().unregister(this);
    }

    @OnClick(R.id.name)
    public void onNameClick() {
        // The same value is matched in onActivityResult to pick up the edited name.
        int index = 100;
        // The current name is read from the session, not from the cached profile, so the editor
        // starts from the latest value.
        SettingNickNameActivity.start(getActivity(), SessionManager.getDefaultInstance().getUser().getName(), index);
    }

    private void bindProfile() {
        // Re-read on every call so a profile_update event shows the latest user.
        profile = SessionManager.getDefaultInstance().getUser();
        Avatar.load(this, profile.getUserId(), mAvatarView);
        mNameView.setText(profile.getName());
        // The account row shows only for a non-empty account; a null or empty account hides the
        // whole container.
        if (!StringUtils.isNullOrEmpty(profile.getAccount())) {
            mAccountView.setText(profile.getAccount());
            mCustomAccountContainer.setVisibility(View.VISIBLE);
        } else {
            mCustomAccountContainer.setVisibility(View.GONE);
        }
        updateProgress();
    }


    private void updateProgress() {
        mLevelView.setText(getString(R.string.level_format, profile.getLevel()));
        int points = profile.getPoints();
        int nextPoints = profile.getNextPoints();
        mPointsView.setText(getString(R.string.points_format, points, nextPoints));
        // The bar's maximum is the next-level threshold and its progress is the current points.
        // Example: 30 points with 100 needed fills 30% of the bar, and points_format receives 30
        // and 100.
        mProgressBar.setMax(profile.getNextPoints());
        mProgressBar.setProgress(points);
        // The progress drawable is set again on each update, including each profile_update.
        mProgressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.level_progress));
    }

    void onUserProfileChanged() {
        // Rebuilds every profile view, not just the changed field.
        bindProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results and results without data go straight to the superclass.
        if (resultCode != Activity.RESULT_OK || data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch (requestCode) {
            case 100:
                // Case 100 is the nickname editor opened by onNameClick; its new name comes in the
                // KEY_NEW_VALUE extra and is shown without waiting for a profile_update.
                String newValue = data.getStringExtra("KEY_NEW_VALUE");
                mNameView.setText(newValue);
                break;

        }

        // The superclass still sees handled results, too.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
