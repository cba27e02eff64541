/*
 * Binds the phone number, code, count-down and submit views of a BindPhoneConfirmActivity. Each
 * required view is found by id and cast into its field. The count-down and submit views are also
 * stored on the unbinder as sendCodeView and nextView. Each gets a click listener built with this
 * binder and the target: BindPhoneConfirmClickListener for the count-down view and
 * BindPhoneBackClickListener for the submit view.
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

public class BindPhoneConfirmActivity$$ViewBinder<T extends BindPhoneConfirmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindPhoneConfirmUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.account_view, "field 'mPhoneNumberView'");
    target.mPhoneNumberView = finder.castView(view, R.id.account_view, "field 'mPhoneNumberView'");
    view = finder.findRequiredView(source, R.id.code_view, "field 'mCodeView'");
    target.mCodeView = finder.castView(view, R.id.code_view, "field 'mCodeView'");
    // The description names both the field and the click method, because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.count_down_view, "field 'mCountDownTextView' and method 'onClick'");
    target.mCountDownTextView = finder.castView(view, R.id.count_down_view, "field 'mCountDownTextView'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new BindPhoneConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit_button, "field 'mNextView' and method 'onClick'");
    target.mNextView = finder.castView(view, R.id.submit_button, "field 'mNextView'");
    unbinder.nextView = view;
    view.setOnClickListener(new BindPhoneBackClickListener(this, target));
    return unbinder;
  }

  protected BindPhoneConfirmUnbinder<T> createUnbinder(T target) {
    return new BindPhoneConfirmUnbinder<T>(target);
  }
}
