package cn.talnerex.moment.view.media;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;

/**
 * Generated Butter Knife binder for Camera3DFragment. bind() looks up each required view by id,
 * casts it into the matching fragment field and records the clickable ones on the unbinder. It
 * attaches click listeners that route to the fragment methods named in each description string.
 * findRequiredView throws with that description when a view is missing, so a layout without any of
 * these ids fails at bind time. The close view gets a listener and an unbinder slot, but no field.
 * createUnbinder lets a subclass supply its own unbinder type.
 */
public class Camera3DFragment$$ViewBinder<T extends Camera3DFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        Camera3DFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The surface, beauty, flashlight and switch views are stored on the unbinder as well as
        // in fields, so their listeners can be detached on unbind.
        view = finder.findRequiredView(source, R.id.camera_surface, "field 'mCameraSurfaceView' and method 'autoFocus'");
        target.mCameraSurfaceView = finder.castView(view, R.id.camera_surface, "field 'mCameraSurfaceView'");
        unbinder.surfaceView = view;
        view.setOnClickListener(new Camera3DAutoFocusClickListener(this, target));
        view = finder.findRequiredView(source, R.id.beauty, "field 'mBeauty' and method 'toggleBeautyFilter'");
        target.mBeauty = finder.castView(view, R.id.beauty, "field 'mBeauty'");
        unbinder.beautyView = view;
        view.setOnClickListener(new Camera3DBeautyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.flashlight, "field 'mFlashlight' and method 'toggleFlashlight'");
        target.mFlashlight = finder.castView(view, R.id.flashlight, "field 'mFlashlight'");
        unbinder.flashlightView = view;
        view.setOnClickListener(new Camera3DFlashClickListener(this, target));
        view = finder.findRequiredView(source, R.id.switch_camera, "field 'mSwitchCamera' and method 'switchCamera'");
        target.mSwitchCamera = finder.castView(view, R.id.switch_camera, "field 'mSwitchCamera'");
        unbinder.switchView = view;
        view.setOnClickListener(new Camera3DSwitchClickListener(this, target));
        // Record, action text, state bar, tool bar and timer are field-only; record touch handling
        // is set up later by the fragment itself.
        view = finder.findRequiredView(source, R.id.record, "field 'mBtnRecord'");
        target.mBtnRecord = finder.castView(view, R.id.record, "field 'mBtnRecord'");
        view = finder.findRequiredView(source, R.id.action_text, "field 'mActionText'");
        target.mActionText = finder.castView(view, R.id.action_text, "field 'mActionText'");
        view = finder.findRequiredView(source, R.id.state_bar, "field 'mStateBar'");
        target.mStateBar = view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = view;
        view = finder.findRequiredView(source, R.id.timer, "field 'mTimerText'");
        target.mTimerText = finder.castView(view, R.id.timer, "field 'mTimerText'");
        view = finder.findRequiredView(source, R.id.close, "method 'closeActivity'");
        unbinder.closeView = view;
        view.setOnClickListener(new Camera3DCloseClickListener(this, target));
        return unbinder;
    }

    protected Camera3DFragmentUnbinder<T> createUnbinder(T target) {
        return new Camera3DFragmentUnbinder<>(target);
    }
}
