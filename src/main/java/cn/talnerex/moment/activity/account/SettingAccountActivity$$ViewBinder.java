/*
 * Binds the title bar into SettingAccountActivity and routes confirm-button taps to
 * onConfirmClick. The confirm view is kept only on the returned unbinder.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class SettingAccountActivity$$ViewBinder<T extends SettingAccountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SettingAccountUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // Confirm has no field on the activity; only the unbinder holds this view.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    viewBinding.confirmButton = view;
    view.setOnClickListener(new SettingAccountConfirmClick(this, target));
    return viewBinding;
  }

  protected SettingAccountUnbinder<T> createUnbinder(T target) {
    return new SettingAccountUnbinder<T>(target);
  }
}
