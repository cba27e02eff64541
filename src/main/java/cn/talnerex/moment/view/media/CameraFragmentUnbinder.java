/*
 * Reverses the camera fragment's bindings. The views recorded during binding lose their click
 * listeners and the fragment's view fields are set to null, then the unbinder drops its fragment
 * reference.
 */
package cn.talnerex.moment.view.media;

import android.view.View;

import butterknife.Unbinder;

public class CameraFragmentUnbinder<T extends CameraFragment> implements Unbinder {
  private T fragment;

  View surfaceView;
  View beautyView;
  View flashlightView;
  View switchView;
  View takeView;
  View closeView;

  protected CameraFragmentUnbinder(T fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void unbind() {
    // The first unbind nulls the fragment, so a second call fails here.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    unbindViews(fragment);
    fragment = null;
  }

  protected void unbindViews(T fragment) {
    surfaceView.setOnClickListener(null);
    fragment.mCameraSurfaceView = null;
    beautyView.setOnClickListener(null);
    fragment.mBeauty = null;
    flashlightView.setOnClickListener(null);
    fragment.mFlashlight = null;
    switchView.setOnClickListener(null);
    fragment.mSwitchCamera = null;
    // The hole view had no listener attached, so only its field is cleared.
    fragment.mHoleView = null;
    takeView.setOnClickListener(null);
    fragment.mBtnTake = null;
    closeView.setOnClickListener(null);
  }
}
