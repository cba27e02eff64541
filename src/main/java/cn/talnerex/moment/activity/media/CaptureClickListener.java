/*
 * Debounced click handler that forwards a click on its view to the capture activity's onClick
 * without passing the view; the binder field is stored only.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CaptureClickListener extends DebouncingOnClickListener {
  final CaptureActivity$$ViewBinder binder;
  final CaptureActivity activity;

  CaptureClickListener(CaptureActivity$$ViewBinder binder, CaptureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
