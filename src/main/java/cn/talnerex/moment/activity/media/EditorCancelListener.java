/*
 * Debounced click handler that forwards any click to the image editor's onCancel and drops the
 * clicked view; the binder field is kept but not read.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorCancelListener extends DebouncingOnClickListener {
  final ImageEditorActivity$$ViewBinder binder;
  final ImageEditorActivity activity;

  EditorCancelListener(ImageEditorActivity$$ViewBinder binder, ImageEditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancel();
  }
}
