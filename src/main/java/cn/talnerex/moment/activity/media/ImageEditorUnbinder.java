/*
 * Releases the image editor's bindings in one call. unbind nulls the pager, mosaic layer, button
 * and text field references on the activity. It also detaches click listeners from five stored
 * views and the editor-action listener from editText, then drops its target. A second unbind
 * throws IllegalStateException.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class ImageEditorUnbinder<T extends ImageEditorActivity> implements Unbinder {
  private T target;

  View cancelButton;

  View okButton;

  View mosaicButton;

  View saveButton;

  View editText;

  View textButton;

  protected ImageEditorUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mViewPager = null;
    cancelButton.setOnClickListener(null);
    target.mBtnOk = null;
    target.mMosaicLayer = null;
    okButton.setOnClickListener(null);
    target.mBtnMosaic = null;
    mosaicButton.setOnClickListener(null);
    target.mBtnText = null;
    saveButton.setOnClickListener(null);
    target.mBtnSave = null;
    ((TextView) editText).setOnEditorActionListener(null);
    target.mEditText = null;
    textButton.setOnClickListener(null);
  }
}
