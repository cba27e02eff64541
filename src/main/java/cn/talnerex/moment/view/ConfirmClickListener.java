/*
 * Forwards debounced clicks on the confirm view of a UserNameModifyDialog to its onConfirmClick;
 * UserNameModifyDialog$$ViewBinder creates and attaches it.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final UserNameModifyDialog$$ViewBinder binder;
  final UserNameModifyDialog dialog;

  ConfirmClickListener(UserNameModifyDialog$$ViewBinder binder, UserNameModifyDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override 
  public void doClick(View p0) {
    dialog.onConfirmClick();
  }
}
