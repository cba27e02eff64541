/*
 * Clears the fields that UserNameModifyDialog$$ViewBinder set and detaches the listeners from the
 * confirm and close views; unbind works once, and a second call throws.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.Unbinder;

public class UserNameModifyDialogUnbinder<T extends UserNameModifyDialog> implements Unbinder {
  private T target;

  View confirmView;
  View cancelView;

  protected UserNameModifyDialogUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.textView4 = null;
    target.mEitNameView = null;
    confirmView.setOnClickListener(null);
    cancelView.setOnClickListener(null);
  }
}
