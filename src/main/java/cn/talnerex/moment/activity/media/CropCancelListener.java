/*
 * Debounced click handler that forwards clicks to the crop activity's onCancel; the binder is
 * stored but doClick does not read it.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropCancelListener extends DebouncingOnClickListener {
  final CropActivity$$ViewBinder binder;
  final CropActivity activity;

  CropCancelListener(CropActivity$$ViewBinder binder, CropActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancel();
  }
}
