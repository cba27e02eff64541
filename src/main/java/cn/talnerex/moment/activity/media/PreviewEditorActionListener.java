/*
 * Forwards the preview text field's editor actions to the activity's onEditorAction with only the
 * action id. The returned boolean tells the framework whether the action was consumed; the view
 * and key event are dropped.
 */
package cn.talnerex.moment.activity.media;

import android.view.KeyEvent;
import android.widget.TextView;

class PreviewEditorActionListener implements TextView.OnEditorActionListener {
  final PicturePreview3DActivity$$ViewBinder binder;
  final PicturePreview3DActivity activity;

  PreviewEditorActionListener(PicturePreview3DActivity$$ViewBinder binder, PicturePreview3DActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return activity.onEditorAction(actionId);
  }
}
