/*
 * Debounced click handler that passes the clicked view to the image editor's onDone; the binder
 * field is stored alongside the activity but not read here.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorDoneListener extends DebouncingOnClickListener {
  final ImageEditorActivity$$ViewBinder binder;
  final ImageEditorActivity activity;

  EditorDoneListener(ImageEditorActivity$$ViewBinder binder, ImageEditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDone(view);
  }
}
