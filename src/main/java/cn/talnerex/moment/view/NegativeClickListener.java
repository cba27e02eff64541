/*
 * Forwards debounced clicks on the negative button to AlertDialog.onNegativeButtonClick;
 * AlertDialog$$ViewBinder creates it during bind.
 */
package cn.talnerex.moment.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NegativeClickListener extends DebouncingOnClickListener {
  final AlertDialog$$ViewBinder binder;
  final AlertDialog dialog;

  NegativeClickListener(AlertDialog$$ViewBinder binder, AlertDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override 
  public void doClick(View p0) {
    dialog.onNegativeButtonClick();
  }
}
