/*
 * Forwards debounced clicks on the close view of a UserNameModifyDialog to its onCancelClick;
 * UserNameModifyDialog$$ViewBinder creates and attaches it.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final UserNameModifyDialog$$ViewBinder binder;
  final UserNameModifyDialog dialog;

  CancelClickListener(UserNameModifyDialog$$ViewBinder binder, UserNameModifyDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override 
  public void doClick(View p0) {
    dialog.onCancelClick();
  }
}
