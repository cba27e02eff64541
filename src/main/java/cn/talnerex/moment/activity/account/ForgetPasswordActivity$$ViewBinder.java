/*
 * Wires the forgot-password screen's views into its activity and attaches its click handlers. bind
 * looks up each required view by id and casts it into the matching field of the target. For the
 * five clickable views it also records the view on the unbinder and sets a listener that carries
 * both this binder and the target. The unbinder is created first through createUnbinder so that
 * each clickable view can be stored on it as soon as it is wired.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here rather
   * than leaving a null field. The text argument names the field and method, so a failure message
   * points at the right declaration.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ForgetPasswordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mAccountView = finder.castView(finder.findRequiredView(source, R.id.edit_account, "field 'mAccountView'"), R.id.edit_account, "field 'mAccountView'");
    target.mVerifyCodeEditText = finder.castView(finder.findRequiredView(source, R.id.code_edit_text, "field 'mVerifyCodeEditText'"), R.id.code_edit_text, "field 'mVerifyCodeEditText'");
    // The submit view serves as both the mSubmitBtn field and the doGetCode click target, so one
    // lookup feeds both the cast and the listener.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmitBtn' and method 'doGetCode'");
    target.mSubmitBtn = finder.castView(view, R.id.submit, "field 'mSubmitBtn'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    target.mCodeContainer = finder.findRequiredView(source, R.id.code_container, "field 'mCodeContainer'");
    target.mInvalidCodeHint = finder.findRequiredView(source, R.id.invalid_code_hint, "field 'mInvalidCodeHint'");
    view = finder.findRequiredView(source, R.id.country_code, "field 'mCountryCodeView' and method 'onCountryCodeClick'");
    target.mCountryCodeView = finder.castView(view, R.id.country_code, "field 'mCountryCodeView'");
    unbinder.countryCodeView = view;
    view.setOnClickListener(new CountryCodeClickListener(this, target));
    target.mNumberInputContainer = finder.findRequiredView(source, R.id.number_input_container, "field 'mNumberInputContainer'");
    target.mNumberHintView = finder.castView(finder.findRequiredView(source, R.id.number_hint, "field 'mNumberHintView'"), R.id.number_hint, "field 'mNumberHintView'");
    // The clear views are stored as plain View fields, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.clear_code, "field 'mClearCodeView' and method 'onClearCode'");
    target.mClearCodeView = view;
    unbinder.clearCodeView = view;
    view.setOnClickListener(new ClearCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.clear_number, "field 'mClearNumberView' and method 'onClearNumber'");
    target.mClearNumberView = view;
    unbinder.clearNumberView = view;
    view.setOnClickListener(new ClearNumberClickListener(this, target));
    // The back view has no field on the target; it is kept only on the unbinder and as a click
    // source for onBackClick.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    unbinder.backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type while bind keeps the same
   * wiring.
   */
  protected ForgetPasswordUnbinder<T> createUnbinder(T target) {
    return new ForgetPasswordUnbinder<T>(target);
  }
}
