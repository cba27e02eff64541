/*
 * Debounced click handler that passes the clicked view to the 3D preview activity's done method;
 * the binder reference is stored but doClick does not read it.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewDoneListener extends DebouncingOnClickListener {
  final PicturePreview3DActivity$$ViewBinder binder;
  final PicturePreview3DActivity activity;

  PreviewDoneListener(PicturePreview3DActivity$$ViewBinder binder, PicturePreview3DActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.done(view);
  }
}
