/*
 * Debounced click handler that makes the 3D preview activity toggle its text input through
 * toggleEditText, the same call PreviewThumbnailToggleListener makes.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewEditToggleListener extends DebouncingOnClickListener {
  final PicturePreview3DActivity$$ViewBinder binder;
  final PicturePreview3DActivity activity;

  PreviewEditToggleListener(PicturePreview3DActivity$$ViewBinder binder, PicturePreview3DActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toggleEditText();
  }
}
