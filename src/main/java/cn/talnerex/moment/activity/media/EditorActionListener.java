/*
 * Forwards keyboard editor actions from the image editor's text field to the activity's
 * onEditorAction with only the action id. The returned boolean tells the framework whether the
 * action was handled.
 */
package cn.talnerex.moment.activity.media;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
  final ImageEditorActivity$$ViewBinder binder;
  final ImageEditorActivity activity;

  EditorActionListener(ImageEditorActivity$$ViewBinder binder, ImageEditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return activity.onEditorAction(actionId);
  }
}
