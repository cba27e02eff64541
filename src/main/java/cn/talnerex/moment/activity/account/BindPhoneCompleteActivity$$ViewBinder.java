/*
 * Wires the complete button of a BindPhoneCompleteActivity: bind finds the required view, keeps it
 * in the unbinder's view field, and sets a BindPhoneCompleteClickListener, built with this binder
 * and the target, as its click listener.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class BindPhoneCompleteActivity$$ViewBinder<T extends BindPhoneCompleteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindPhoneCompleteUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.complete_button, "method 'onCompleteClick'");
    unbinder.view = view;
    view.setOnClickListener(new BindPhoneCompleteClickListener(this, target));
    return unbinder;
  }

  protected BindPhoneCompleteUnbinder<T> createUnbinder(T target) {
    return new BindPhoneCompleteUnbinder<T>(target);
  }
}
