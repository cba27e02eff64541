/*
 * Clears a ChatFragment's view bindings once. unbind nulls mEmptyMessage and mMessageList and
 * removes click listeners from four stored views; a second call throws IllegalStateException.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.Unbinder;

public class ChatFragmentViewUnbinder<T extends ChatFragment> implements Unbinder {
  private T target;

  View secondView;

  View firstView;

  View thirdView;

  View fourthView;

  protected ChatFragmentViewUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearBindings(target);
    target = null;
  }

  /**
   * All four stored views are dereferenced, so each must be set before unbind.
   */
  protected void clearBindings(T target) {
    target.mEmptyMessage = null;
    target.mMessageList = null;

    firstView.setOnClickListener(null);
    secondView.setOnClickListener(null);
    thirdView.setOnClickListener(null);
    fourthView.setOnClickListener(null);
  }
}
