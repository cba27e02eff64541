/*
 * Binds PersonalSpaceFragment's views and click handlers. Six views are cast into the fragment's
 * fields, and custom_account_container is stored as a plain View. Eight click targets are kept on
 * the unbinder, each with a listener that calls back into the fragment. The avatar and name views
 * serve as both field and click target, so each is looked up once and reused.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class PersonalSpaceFragment$$ViewBinder<T extends PersonalSpaceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        PersonalSpaceViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is missing, so every id
        // here must exist in fragment_personal_space.
        target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"),
                R.id.title_bar, "field 'titleBar'");
        // The avatar view is both a field and a click target, so the one lookup feeds the cast and
        // the listener.
        unbinder.firstView = finder.findRequiredView(source, R.id.avatar,
                "field 'mAvatarView' and method 'captureAvatar'");
        target.mAvatarView = finder.castView(unbinder.firstView,
                R.id.avatar, "field 'mAvatarView'");
        unbinder.firstView.setOnClickListener(new PersonalAvatarClickListener(this, target));
        // The name view is handled like the avatar: one lookup gives the field and the view that
        // gets the nickname-edit listener.
        unbinder.secondView = finder.findRequiredView(source, R.id.name,
                "field 'mNameView' and method 'onNameClick'");
        target.mNameView = finder.castView(unbinder.secondView,
                R.id.name, "field 'mNameView'");
        unbinder.secondView.setOnClickListener(new PersonalNameClickListener(this, target));
        target.mAccountView = finder.castView(finder.findRequiredView(source, R.id.account, "field 'mAccountView'"),
                R.id.account, "field 'mAccountView'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'mProgressBar'"),
                R.id.progress, "field 'mProgressBar'");
        target.mLevelView = finder.castView(finder.findRequiredView(source, R.id.level, "field 'mLevelView'"),
                R.id.level, "field 'mLevelView'");
        target.mPointsView = finder.castView(finder.findRequiredView(source, R.id.points, "field 'mPointsView'"),
                R.id.points, "field 'mPointsView'");
        // Left uncast because the fragment only toggles its visibility.
        target.mCustomAccountContainer = finder.findRequiredView(source, R.id.custom_account_container,
                "field 'mCustomAccountContainer'");
        // The remaining click targets have no fragment field and are kept only on the unbinder.
        unbinder.thirdView = finder.findRequiredView(source, R.id.mine_friend_container, "method 'onMineFriendClick'");
        unbinder.thirdView.setOnClickListener(new PersonalMineFriendClickListener(this, target));
        unbinder.fourthView = finder.findRequiredView(source, R.id.basic_info_container, "method 'onBasicContentClick'");
        unbinder.fourthView.setOnClickListener(new PersonalBasicContentClickListener(this, target));
        unbinder.fifthView = finder.findRequiredView(source, R.id.album_container, "method 'onAlbumClick'");
        unbinder.fifthView.setOnClickListener(new PersonalAlbumClickListener(this, target));
        unbinder.sixthView = finder.findRequiredView(source, R.id.setting_container, "method 'onSettingClick'");
        unbinder.sixthView.setOnClickListener(new PersonalSettingClickListener(this, target));
        unbinder.seventhView = finder.findRequiredView(source, R.id.left_action, "method 'onLeftClick'");
        unbinder.seventhView.setOnClickListener(new PersonalLeftClickListener(this, target));
        // right_action switches pages through the fragment's onRightActionClick.
        unbinder.eighthView = finder.findRequiredView(source, R.id.right_action, "method 'onRightActionClick'");
        unbinder.eighthView.setOnClickListener(new PersonalRightActionClickListener(this, target));
        return unbinder;
    }

    /**
     * Override point for subclasses; bind fills in its view slots either way.
     */
    protected PersonalSpaceViewUnbinder<T> createUnbinder(T target) {
        return new PersonalSpaceViewUnbinder<T>(target);
    }
}
