/*
 * Finds each required view in the source by id, stores it in the matching RegisterActivity field,
 * and attaches click listeners that forward taps to the activity's handlers. Every view that gets
 * a listener is also kept on the unbinder returned at the end, so that object holds references to
 * all clickable views. Each findRequiredView call carries a description naming the field or method
 * it serves, which the finder uses in its error when the view is absent.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.mPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'mPhoneNumber'"), R.id.et_number, "field 'mPhoneNumber'");
    target.mPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'mPassword'"), R.id.et_password, "field 'mPassword'");
    // The view is fetched once and used for both the typed field and the listener; country code
    // and the two clear buttons follow the same pattern.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
    viewBinding.submitView = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mCountryCodeView' and method 'onCountryCodeClick'");
    target.mCountryCodeView = finder.castView(view, R.id.tv_country_code, "field 'mCountryCodeView'");
    viewBinding.countryCodeView = view;
    view.setOnClickListener(new RegisterCountryCodeClickListener(this, target));
    target.mNumberInputContainer = finder.findRequiredView(source, R.id.rl_number, "field 'mNumberInputContainer'");
    target.mPasswordInputContainer = finder.findRequiredView(source, R.id.rl_password, "field 'mPasswordInputContainer'");
    target.mNumberHintView = finder.findRequiredView(source, R.id.vw_number_exceed, "field 'mNumberHintView'");
    target.mPasswordHintView = finder.findRequiredView(source, R.id.vw_password_condition, "field 'mPasswordHintView'");
    view = finder.findRequiredView(source, R.id.iv_clear_number, "field 'mClearNumberView' and method 'onClearNumber'");
    target.mClearNumberView = view;
    viewBinding.clearNumberView = view;
    view.setOnClickListener(new RegisterClearNumberClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_clear_password, "field 'mClearPasswordView' and method 'onClearPassword'");
    target.mClearPasswordView = view;
    viewBinding.clearPasswordView = view;
    view.setOnClickListener(new RegisterClearPasswordClickListener(this, target));
    // Back has no field on the activity, so only the unbinder keeps a reference to this view.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBinding.backView = view;
    view.setOnClickListener(new RegisterBackClickListener(this, target));
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected RegisterActivityUnbinder<T> createUnbinder(T target) {
    return new RegisterActivityUnbinder<T>(target);
  }
}
