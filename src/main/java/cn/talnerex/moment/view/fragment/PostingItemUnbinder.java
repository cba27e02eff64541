/*
 * Releases a posting item holder's bindings, once only. unbind runs unbindViews and then drops the
 * target, so a repeated call throws IllegalStateException. unbindViews nulls the thumbnail, title
 * and both button fields, and clears the click listeners held in resendButton and cancelButton.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.Unbinder;

public class PostingItemUnbinder<T extends BlogFragment$PostingItemHolder> implements Unbinder {
  private T target;

  protected PostingItemUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.thumbnail = null;
    target.title = null;
    resendButton.setOnClickListener(null);
    target.resend = null;
    cancelButton.setOnClickListener(null);
    target.cancelOrDelete = null;
  }
  View resendButton;
  View cancelButton;
}
