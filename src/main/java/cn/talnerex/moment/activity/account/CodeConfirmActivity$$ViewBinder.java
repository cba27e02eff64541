/*
 * Binds the code-confirmation screen's views to fields of the given CodeConfirmActivity and wires
 * its three click handlers, recording each clicked view on the unbinder created first. Every
 * lookup uses findRequiredView, so a layout missing any of these ids makes bind fail instead of
 * leaving a null field.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class CodeConfirmActivity$$ViewBinder<T extends CodeConfirmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CodeConfirmUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mPhoneNumberView = finder.castView((View) finder.findRequiredView(source, R.id.account_view, "field 'mPhoneNumberView'"), R.id.account_view, "field 'mPhoneNumberView'");
    target.mCodeView = finder.castView((View) finder.findRequiredView(source, R.id.code_view, "field 'mCodeView'"), R.id.code_view, "field 'mCodeView'");
    // The submit button is both a field and a click target, so it is looked up once and the same
    // view is cast, stored on the unbinder and given the listener.
    view = (View) finder.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = finder.castView(view, R.id.submit_button, "field 'mSubmitButton'");
    unbinder.phoneNumberView = view;
    view.setOnClickListener(new CodeConfirmCodeClickListener(this, target));
    target.mCodeContainer = (View) finder.findRequiredView(source, R.id.code_container, "field 'mCodeContainer'");
    target.mInvalidCodeHint = (View) finder.findRequiredView(source, R.id.invalid_code_hint, "field 'mInvalidCodeHint'");
    target.mCountryCodeView = finder.castView((View) finder.findRequiredView(source, R.id.country_code_view, "field 'mCountryCodeView'"), R.id.country_code_view, "field 'mCountryCodeView'");
    // The verification-codes and back buttons have no fields; they are looked up only to attach
    // listeners and be kept on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.view_codes_button, "method 'viewVerificationCodes'");
    unbinder.codeView = view;
    view.setOnClickListener(new ViewVerificationCodesClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new CodeConfirmBackClickListener(this, target));
    return unbinder;
  }

  protected CodeConfirmUnbinder<T> createUnbinder(T target) {
    return new CodeConfirmUnbinder(target);
  }
}
