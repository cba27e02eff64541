/*
 * Debounced click handler that treats a click as back by calling the preview activity's
 * onBackPressed; neither the stored binder nor the view is used.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewBackListener extends DebouncingOnClickListener {
  final PicturePreview3DActivity$$ViewBinder binder;
  final PicturePreview3DActivity activity;

  PreviewBackListener(PicturePreview3DActivity$$ViewBinder binder, PicturePreview3DActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackPressed();
  }
}
