/*
 * Undoes what AlertDialog$$ViewBinder set up: unbind nulls every bound view field on the dialog
 * and removes the click listeners from the recorded positive and negative views.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.Unbinder;

public class AlertDialogUnbinder<T extends AlertDialog> implements Unbinder {
  private T target;

  View positiveView;
  View negativeView;

  protected AlertDialogUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.mTitle = null;
    target.mTitleBar = null;
    target.mMessage = null;
    target.mContentContainer = null;
    target.mNeutralButtonsContainer = null;
    positiveView.setOnClickListener(null);
    target.mPositiveButton = null;
    negativeView.setOnClickListener(null);
    target.mNegativeButton = null;
  }
}
