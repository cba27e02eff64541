/*
 * Undoes the camera fragment's view bindings. The clickable views recorded during binding have
 * their click listeners removed, and the fragment's view fields are set to null so it stops
 * holding those views. The unbinder then drops its own fragment reference.
 */
package cn.talnerex.moment.view.media;

import android.view.View;

import butterknife.Unbinder;

public class Camera3DFragmentUnbinder<T extends Camera3DFragment> implements Unbinder {
  private T fragment;

  View surfaceView;
  View beautyView;
  View flashlightView;
  View switchView;
  View closeView;

  protected Camera3DFragmentUnbinder(T fragment) {
    this.fragment = fragment;
  }

  @Override public final void unbind() {
    // The first unbind nulls the fragment, so a second call fails here instead of touching cleared
    // fields.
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

    // These views only have their fields cleared; the unbinder keeps no listener view for them.
    fragment.mBtnRecord = null;
    fragment.mActionText = null;
    fragment.mStateBar = null;
    fragment.mToolBar = null;
    fragment.mTimerText = null;
    closeView.setOnClickListener(null);
  }
}
