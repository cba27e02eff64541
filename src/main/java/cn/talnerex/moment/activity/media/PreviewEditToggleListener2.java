package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Behaves exactly like PreviewEditToggleListener: a debounced click calls toggleEditText.
 */
class PreviewEditToggleListener2 extends DebouncingOnClickListener {
  final PicturePreview3DActivity$$ViewBinder binder;
  final PicturePreview3DActivity activity;

  PreviewEditToggleListener2(PicturePreview3DActivity$$ViewBinder binder, PicturePreview3DActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toggleEditText();
  }
}
