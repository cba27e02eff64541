package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds four required views. The count-down and back views also get click listeners, and each view
 * is kept on the unbinder next to its listener.
 */
public class BindPhoneConfirmActivity$$ViewBinder<T extends BindPhoneConfirmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindPhoneConfirmUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624064, "field 'mPhoneNumberView'");
    target.mPhoneNumberView = finder.castView(view, 2131624064, "field 'mPhoneNumberView'");
    view = finder.findRequiredView(source, 2131624065, "field 'mCodeView'");
    target.mCodeView = finder.castView(view, 2131624065, "field 'mCodeView'");
    // One view serves as both a bound field and a click target, so a single lookup feeds both.
    view = finder.findRequiredView(source, 2131624066, "field 'mCountDownTextView' and method 'onClick'");
    target.mCountDownTextView = finder.castView(view, 2131624066, "field 'mCountDownTextView'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new BindPhoneConfirmClickListener(this, target));
    view = finder.findRequiredView(source, 2131624067, "field 'mNextView' and method 'onClick'");
    target.mNextView = finder.castView(view, 2131624067, "field 'mNextView'");
    unbinder.nextView = view;
    view.setOnClickListener(new BindPhoneBackClickListener(this, target));
    return unbinder;
  }

  protected BindPhoneConfirmUnbinder<T> createUnbinder(T target) {
    return new BindPhoneConfirmUnbinder<T>(target);
  }
}
