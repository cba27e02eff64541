/*
 * Binds SettingActivity's views from the layout source. Each required view is looked up by id and,
 * where the activity has a matching field, cast into it. Clickable views are also recorded in an
 * unbinder made for the target and given a click listener that holds this binder and the target.
 * The unbinder is returned so the caller can release these bindings later.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.SimpleTextItem;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SettingActivityUnbinder<T> unbinder = createUnbinder(target);
        View view0;
        // The description string names the field and method so that a failure to find the required
        // view can say which binding it belongs to.
        view0 = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumberView' and method 'onPhoneNumberItemClick'");
        target.mPhoneNumberView = finder.castView(view0, R.id.phone_number, "field 'mPhoneNumberView'");
        unbinder.phoneNumberItem = view0;
        view0.setOnClickListener(new SettingPhoneNumberClick(this, target));
        View view1;
        view1 = finder.findRequiredView(source, R.id.modify_pwd, "field 'mPasswordView' and method 'onModifyPwdClick'");
        target.mPasswordView = finder.castView(view1, R.id.modify_pwd, "field 'mPasswordView'");
        unbinder.passwordItem = view1;
        view1.setOnClickListener(new SettingModifyPwdClick(this, target));
        // The title bar is only cast into its field: it gets no click listener and is not stored
        // in the unbinder.
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.header_view, "field 'mTitleBar'"), R.id.header_view, "field 'mTitleBar'");
        // The privacy, blacklist and logout views have no activity field, so the unbinder holds
        // the only reference to them.
        unbinder.pricyItem = finder.findRequiredView(source, R.id.pricy, "method 'onPricyCLick'");
        unbinder.pricyItem.setOnClickListener(new SettingPricyClick(this, target));
        unbinder.blackListItem = finder.findRequiredView(source, R.id.blacklist, "method 'onBlackListClick'");
        unbinder.blackListItem.setOnClickListener(new SettingBlackListClick(this, target));
        unbinder.logoutButton = finder.findRequiredView(source, R.id.logout_button, "method 'onLogoutButtonClick'");
        unbinder.logoutButton.setOnClickListener(new SettingLogoutClick(this, target));
        return unbinder;
    }

    /**
     * Because this factory is protected, a subclass binder can override it to return its own
     * unbinder type.
     */
    protected SettingActivityUnbinder<T> createUnbinder(T target) {
        return new SettingActivityUnbinder<T>(target);
    }
}
