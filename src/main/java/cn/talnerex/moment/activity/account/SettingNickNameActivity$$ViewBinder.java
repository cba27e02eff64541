/*
 * Binds SettingNickNameActivity's title bar, name input and right-hand button from the layout
 * source into the activity's fields. It attaches no listeners, so the returned unbinder is created
 * from the target alone.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.ClearEditText;

public class SettingNickNameActivity$$ViewBinder<T extends SettingNickNameActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SettingNickNameUnbinder<T> unbinder = createUnbinder(target);
        // The right button is kept as a plain View without a cast, because the activity only sets
        // a click listener on it.
        target.mRightButton = finder.findRequiredView(source, R.id.text_right_btn, "field 'mRightButton'");
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.header_view, "field 'mTitleBar'"), R.id.header_view, "field 'mTitleBar'");
        target.mClearEditText = finder.castView(finder.findRequiredView(source, R.id.cet_name_view, "field 'mClearEditText'"), R.id.cet_name_view, "field 'mClearEditText'");
        return unbinder;
    }

    /**
     * Because this factory is protected, a subclass binder can return a different unbinder.
     */
    protected SettingNickNameUnbinder<T> createUnbinder(T target) {
        return new SettingNickNameUnbinder<T>(target);
    }
}
