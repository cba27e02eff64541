/*
 * Binds the camera fragment's layout. For each id it finds the required view, stores it (cast
 * where typed) in the fragment's field and records it on an unbinder. It then attaches a debounced
 * click listener that calls the matching fragment method. The returned unbinder later clears those
 * fields and listeners, so every view given a listener here must also be recorded on it.
 */
package cn.talnerex.moment.view.media;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

public class CameraFragment$$ViewBinder<T extends CameraFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each view can be recorded on it as it is bound; a subclass can override
    // createUnbinder to supply its own unbinder.
    CameraFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, and this text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.camera_surface_view, "field 'mCameraSurfaceView' and method 'autoFocus'");
    target.mCameraSurfaceView = finder.castView(view, R.id.camera_surface_view, "field 'mCameraSurfaceView'");
    unbinder.surfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.autoFocus();
      }
    });
    view = finder.findRequiredView(source, R.id.beauty, "field 'mBeauty' and method 'toggleBeautyFilter'");
    target.mBeauty = finder.castView(view, R.id.beauty, "field 'mBeauty'");
    unbinder.beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleBeautyFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.flashlight, "field 'mFlashlight' and method 'toggleFlashlight'");
    target.mFlashlight = finder.castView(view, R.id.flashlight, "field 'mFlashlight'");
    unbinder.flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleFlashlight();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_camera, "field 'mSwitchCamera' and method 'switchCamera'");
    target.mSwitchCamera = finder.castView(view, R.id.switch_camera, "field 'mSwitchCamera'");
    unbinder.switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchCamera();
      }
    });
    // The hole view gets a field but no listener, so it is not recorded on the unbinder.
    target.mHoleView = finder.castView((View) finder.findRequiredView(source, R.id.hole_view, "field 'mHoleView'"), R.id.hole_view, "field 'mHoleView'");
    view = finder.findRequiredView(source, R.id.btn_take, "field 'mBtnTake' and method 'takePicture'");
    // Stored without castView because the field is declared as a plain View.
    target.mBtnTake = view;
    unbinder.takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePicture();
      }
    });
    // The close button has no field. It is found only to attach its click handler, and it is kept
    // on the unbinder so that listener can be removed.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'closeActivity'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeActivity();
      }
    });
    return unbinder;
  }

  /**
   * Hook that returns the unbinder bind fills in; the default tracks exactly the views bound
   * above.
   */
  protected CameraFragmentUnbinder<T> createUnbinder(T target) {
    return new CameraFragmentUnbinder<T>(target);
  }
}
