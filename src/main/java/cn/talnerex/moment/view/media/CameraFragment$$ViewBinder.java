package cn.talnerex.moment.view.media;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds fragment_camera views to CameraFragment fields and routes each click to its method. The
 * returned unbinder keeps every view it gave a listener.
 */
public class CameraFragment$$ViewBinder<T extends CameraFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CameraFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, 2131624201, "field 'mCameraSurfaceView' and method 'autoFocus'");
    target.mCameraSurfaceView = finder.castView(view, 2131624201, "field 'mCameraSurfaceView'");
    unbinder.surfaceView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.autoFocus();
      }
    });
    view = finder.findRequiredView(source, 2131624204, "field 'mBeauty' and method 'toggleBeautyFilter'");
    target.mBeauty = finder.castView(view, 2131624204, "field 'mBeauty'");
    unbinder.beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleBeautyFilter();
      }
    });
    view = finder.findRequiredView(source, 2131624203, "field 'mFlashlight' and method 'toggleFlashlight'");
    target.mFlashlight = finder.castView(view, 2131624203, "field 'mFlashlight'");
    unbinder.flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleFlashlight();
      }
    });
    view = finder.findRequiredView(source, 2131624205, "field 'mSwitchCamera' and method 'switchCamera'");
    target.mSwitchCamera = finder.castView(view, 2131624205, "field 'mSwitchCamera'");
    unbinder.switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchCamera();
      }
    });
    // The hole view gets no listener, so the unbinder keeps no reference to it.
    target.mHoleView = finder.castView((View) finder.findRequiredView(source, 2131624093, "field 'mHoleView'"), 2131624093, "field 'mHoleView'");
    view = finder.findRequiredView(source, 2131624206, "field 'mBtnTake' and method 'takePicture'");
    // mBtnTake is a plain View, so no cast is needed.
    target.mBtnTake = view;
    unbinder.takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePicture();
      }
    });
    // The close button has no field; only its listener is set.
    view = finder.findRequiredView(source, 2131624202, "method 'closeActivity'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeActivity();
      }
    });
    return unbinder;
  }

  protected CameraFragmentUnbinder<T> createUnbinder(T target) {
    return new CameraFragmentUnbinder<T>(target);
  }
}
