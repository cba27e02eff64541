/*
 * Click listener holding a view binder and the camera fragment. A click switches the fragment's
 * camera, and the debouncing base class drops repeat clicks that arrive before the next frame.
 */
package cn.talnerex.moment.view.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Camera3DSwitchClickListener extends DebouncingOnClickListener {
  final Camera3DFragment$$ViewBinder binder;
  final Camera3DFragment fragment;

  Camera3DSwitchClickListener(Camera3DFragment$$ViewBinder binder, Camera3DFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.switchCamera();
  }
}
