/*
 * Releases the capture activity's bindings once. unbind nulls the container and album button
 * fields, detaches the camera button's click listener, then drops its target.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;

import butterknife.Unbinder;

public class CaptureUnbinder<T extends CaptureActivity> implements Unbinder {
  private T target;

  View cameraButton;

  protected CaptureUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second call finds target null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mContainer = null;
    // cameraButton must be assigned before unbind, or this line throws NullPointerException.
    cameraButton.setOnClickListener(null);
    target.mBtnAlbum = null;
  }
}
