/*
 * Binds ResetPasswordActivity's views by id and wires its clear, submit and back taps to the
 * activity. Every view that gets a listener is also kept on the unbinder returned at the end, so
 * that object holds references to all clickable views, while plain fields are held only by the
 * activity.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;


public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ResetPasswordUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.mAccountView = finder.castView(finder.findRequiredView(source, R.id.account_view, "field 'mAccountView'"), R.id.account_view, "field 'mAccountView'");
    target.mVerifyCodeEditText = finder.castView(finder.findRequiredView(source, R.id.et_verify_code, "field 'mVerifyCodeEditText'"), R.id.et_verify_code, "field 'mVerifyCodeEditText'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    viewBinding.submitButton = view;
    view.setOnClickListener(new ResetPasswordSubmitClick(this, target));
    target.mCodeContainer = finder.findRequiredView(source, R.id.rl_verify_number, "field 'mCodeContainer'");
    target.mInvalidCodeHint = finder.findRequiredView(source, R.id.tv_code_invalid_hint, "field 'mInvalidCodeHint'");
    target.mNumberInputContainer = finder.findRequiredView(source, R.id.rl_number, "field 'mNumberInputContainer'");
    // Cast because the activity declares this hint as a TextView; the other containers and hints
    // are kept as plain Views.
    target.mNumberHintView = finder.castView(finder.findRequiredView(source, R.id.vw_number_exceed, "field 'mNumberHintView'"), R.id.vw_number_exceed, "field 'mNumberHintView'");
    // The verify-code clear icon is stored both on the activity, which toggles its visibility, and
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.iv_clear_verify_code, "field 'mClearCodeView' and method 'onClearCode'");
    target.mClearCodeView = view;
    viewBinding.clearCodeButton = view;
    view.setOnClickListener(new ResetPasswordClearCodeClick(this, target));
    view = finder.findRequiredView(source, R.id.iv_clear_number, "field 'mClearNumberView' and method 'onClearNumber'");
    target.mClearNumberView = view;
    viewBinding.clearNumberButton = view;
    view.setOnClickListener(new ResetPasswordClearNumberClick(this, target));
    // Back has no field on the activity; only the unbinder keeps this view.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBinding.backButton = view;
    view.setOnClickListener(new ResetPasswordBackClick(this, target));
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected ResetPasswordUnbinder<T> createUnbinder(T target) {
    return new ResetPasswordUnbinder<T>(target);
  }
}
