/*
 * Debounced click handler that passes the clicked view to the image editor's mosaicEnable; the
 * binder reference is stored but doClick does not read it.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorMosaicListener extends DebouncingOnClickListener {
  final ImageEditorActivity$$ViewBinder binder;
  final ImageEditorActivity activity;

  EditorMosaicListener(ImageEditorActivity$$ViewBinder binder, ImageEditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mosaicEnable(view);
  }
}
