/*
 * Debounced click handler that calls the preview activity's toggleEditText, the same action as
 * PreviewEditToggleListener; neither the view nor the binder is used.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewThumbnailToggleListener extends DebouncingOnClickListener {
  final PicturePreview3DActivity$$ViewBinder binder;
  final PicturePreview3DActivity activity;

  PreviewThumbnailToggleListener(PicturePreview3DActivity$$ViewBinder binder, PicturePreview3DActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toggleEditText();
  }
}
