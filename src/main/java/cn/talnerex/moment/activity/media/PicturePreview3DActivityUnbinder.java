/*
 * Releases the 3D picture preview's bindings once. unbind nulls the text button, text field, 3D
 * view, thumbnail, gaze layout and bottom bar references. It detaches click listeners from five
 * stored views and the editor-action listener from editText, then drops its target, so a repeat
 * call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class PicturePreview3DActivityUnbinder<T extends PicturePreview3DActivity> implements Unbinder {
  private T target;

  View btnText;

  View editText;

  View btnCancel;

  View thumbnailView;

  View btnSave;

  View btnOk;

  protected PicturePreview3DActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    btnText.setOnClickListener(null);
    target.mBtnText = null;
    ((TextView) editText).setOnEditorActionListener(null);
    target.mEditText = null;
    target.mPicture3DView = null;
    btnCancel.setOnClickListener(null);
    target.mThumbnailView = null;
    target.mGazeLayout = null;
    target.mBottomBar = null;
    thumbnailView.setOnClickListener(null);
    btnSave.setOnClickListener(null);
    btnOk.setOnClickListener(null);
  }
}
