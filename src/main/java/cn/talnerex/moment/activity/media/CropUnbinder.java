/*
 * Releases the crop activity's bindings once. unbind nulls the image, hole and OK button fields,
 * removes click listeners from imageView and cancelButton, then drops its target.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.Unbinder;

public class CropUnbinder<T extends CropActivity> implements Unbinder {
  private T target;

  View imageView;

  View cancelButton;

  protected CropUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mImageView = null;
    target.mHoleView = null;
    imageView.setOnClickListener(null);
    target.mBtnOk = null;
    cancelButton.setOnClickListener(null);
  }
}
