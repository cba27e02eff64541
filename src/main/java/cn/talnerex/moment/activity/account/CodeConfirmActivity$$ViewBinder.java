package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds views and click handlers by id. findRequiredView throws when the layout lacks an id, so
 * every id below must exist.
 */
public class CodeConfirmActivity$$ViewBinder<T extends CodeConfirmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CodeConfirmUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mPhoneNumberView = finder.castView((View) finder.findRequiredView(source, 2131624064, "field 'mPhoneNumberView'"), 2131624064, "field 'mPhoneNumberView'");
    target.mCodeView = finder.castView((View) finder.findRequiredView(source, 2131624065, "field 'mCodeView'"), 2131624065, "field 'mCodeView'");
    // One lookup serves both the mSubmitButton field and its onClick handler.
    view = (View) finder.findRequiredView(source, 2131624067, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = finder.castView(view, 2131624067, "field 'mSubmitButton'");
    // Each view that gets a click listener is also stored on the unbinder. This holds the submit
    // button view despite the field name.
    unbinder.phoneNumberView = view;
    view.setOnClickListener(new CodeConfirmCodeClickListener(this, target));
    target.mCodeContainer = (View) finder.findRequiredView(source, 2131624085, "field 'mCodeContainer'");
    target.mInvalidCodeHint = (View) finder.findRequiredView(source, 2131624086, "field 'mInvalidCodeHint'");
    target.mCountryCodeView = finder.castView((View) finder.findRequiredView(source, 2131624084, "field 'mCountryCodeView'"), 2131624084, "field 'mCountryCodeView'");
    // This view is looked up only for its click handler, not assigned to any activity field.
    view = (View) finder.findRequiredView(source, 2131624082, "method 'viewVerificationCodes'");
    unbinder.codeView = view;
    view.setOnClickListener(new ViewVerificationCodesClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131624087, "method 'onBackClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new CodeConfirmBackClickListener(this, target));
    return unbinder;
  }

  protected CodeConfirmUnbinder<T> createUnbinder(T target) {
    return new CodeConfirmUnbinder(target);
  }
}
