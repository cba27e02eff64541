/*
 * Photo capture screen built on a CameraController that renders into a GLSurfaceView. The
 * controller is created when the view is built and is resumed and paused with the fragment. Its
 * facing is saved to shared preferences on destroy and restored at the next setup. Buttons toggle
 * the beauty filter, the flash and the active camera. The shutter captures a bitmap, flips it
 * vertically and opens the crop screen or the image editor under request code 1001. An OK result
 * from that screen is passed to the activity, which then finishes.
 */
package cn.talnerex.moment.view.media;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.media.CropActivity;
import cn.talnerex.moment.activity.media.ImageEditorActivity;
import cn.talnerex.moment.core.ToastUtil;
import cn.talnerex.moment.video.camera.CameraController;
import cn.talnerex.moment.video.camera.PictureTakenCallback;
import cn.talnerex.moment.view.fragment.ViewCachingFragment;
import cn.talnerex.moment.widget.AHoleInTheView;

public class CameraFragment extends ViewCachingFragment {

    @BindView(R.id.camera_surface_view) GLSurfaceView mCameraSurfaceView;
    @BindView(R.id.beauty) ImageView mBeauty;
    @BindView(R.id.flashlight) ImageView mFlashlight;
    @BindView(R.id.switch_camera) ImageView mSwitchCamera;
    @BindView(R.id.hole_view) AHoleInTheView mHoleView;
    @BindView(R.id.btn_take) View mBtnTake;

    private SharedPreferences preferences;
    private CameraController camera;
    /**
     * Read from the "crop" argument. When true, the hole overlay is shown and captures go to the
     * crop screen instead of the editor.
     */
    private boolean cropMode;

    /**
     * Created on the thread that constructs the fragment; it delays focusing after resume and
     * after camera switches.
     */
    private final Handler handler = new Handler();
    private int captureState = -1;
    private long timestamp = 0L;

    /**
     * Keeps cropMode in the arguments bundle, which the system restores when it recreates the
     * fragment.
     */
    public static CameraFragment newInstance(boolean cropMode) {
        Bundle args = new Bundle();
        args.putBoolean("crop", cropMode);
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// Missing arguments or a missing key both mean normal, non-crop mode.
		cropMode = arguments != null && arguments.getBoolean("crop", false);
	}

	@Override
	protected View createView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_camera, container, false);
		// Binding must come before setupCamera, which reads the bound views.
		ButterKnife.bind(this, view);
		setupCamera();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		camera.onResume();
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				autoFocus();
			}
		}, 100);
	}

	@Override
	public void onPause() {
		super.onPause();
		camera.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Saves the current facing so the next setupCamera opens the same camera.
        preferences.edit().putInt("camera_facing", camera.getCameraFacing()).apply();
	}

    private void setupCamera() {
        camera = new CameraController(getActivity(), mCameraSurfaceView);
        // The switch button is shown only when the device reports both a front and a back camera.
        if (!camera.hasFrontCamera() || !camera.hasBackCamera()) {
            mSwitchCamera.setVisibility(View.GONE);
        }
        preferences = MomentApplication.getComponent().sharedPreferences();
        // Falls back to the front camera when no facing has been saved.
        int facing = preferences.getInt("camera_facing", Camera.CameraInfo.CAMERA_FACING_FRONT);
        camera.setCameraFacing(facing);
        mHoleView.setVisibility(cropMode ? View.VISIBLE : View.GONE);
        // Both toggles start inactive, so for the front camera the toggleBeautyFilter call below
        // turns the filter on and shows its toast.
        mBeauty.setActivated(false);
        mFlashlight.setActivated(false);
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mFlashlight.setVisibility(View.GONE);
            toggleBeautyFilter();
        } else {
            mFlashlight.setVisibility(View.VISIBLE);
        }
    }

	@OnClick(R.id.left_btn)
	void closeActivity() {
		getActivity().finish();
	}

	@OnClick(R.id.camera_surface_view)
	void autoFocus() {
		// Passing null means the focus result is not observed.
		camera.autoFocus(null);
	}

	@OnClick(R.id.beauty)
	void toggleBeautyFilter() {
        // The button's activated state drives everything else: it is flipped first, and the
        // controller and toast text then read it, so all three agree.
        mBeauty.setActivated(!mBeauty.isActivated());
		camera.setBeautyFilter(mBeauty.isActivated());
        int resId = mBeauty.isActivated() ? R.string.beauty_filter_activated : R.string.beauty_filter_deactivated;
		Toast toast = Toast.makeText(mBeauty.getContext(),resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		ToastUtil.replaceToast(toast);
	}

	@OnClick(R.id.flashlight)
	void toggleFlashlight() {
        mFlashlight.setActivated(!mFlashlight.isActivated());
		camera.setFlashlight(mFlashlight.isActivated());
	}

	@OnClick(R.id.switch_camera)
	void switchCamera() {
		// The UI then follows the new facing. Front hides the flash and turns the beauty filter on
		// if it is off. Back shows the flash, applies its last activated state to the new camera
		// and turns the filter off if it is on. A toast appears only when the filter actually
		// changes.
		camera.switchCamera();
		if (camera.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mFlashlight.setVisibility(View.GONE);
            if (!mBeauty.isActivated()) {
                toggleBeautyFilter();
            }
        } else {
            mFlashlight.setVisibility(View.VISIBLE);
            camera.setFlashlight(mFlashlight.isActivated());
            if (mBeauty.isActivated()) {
                toggleBeautyFilter();
            }
		}
		// Refocuses 100 ms after the switch.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				autoFocus();
			}
		}, 100);
	}

	@OnClick(R.id.btn_take)
	void takePicture() {
		// The shutter stays disabled until openEditor re-enables it, so a second capture cannot
		// start while one is pending.
		mBtnTake.setEnabled(false);
		captureState = 0;
		camera.takePicture(new PictureTakenCallback() {
			@Override
			public void onPictureTaken(Bitmap bitmap) {
				openEditor(bitmap);
			}
		});
	}

	private void openEditor(Bitmap bitmap) {
		mBtnTake.setEnabled(true);
		// flip vertically
		Matrix matrix = new Matrix();
		matrix.postScale(1f, -1f);
		// The scale (1, -1) mirrors top to bottom. For example, a 1080x1920 capture gives a
		// 1080x1920 result, because createBitmap shifts the mapped bounds back to start at 0,0.
		// Filtering is on.
		Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (cropMode) {
			CropActivity.startWithBitmap(this, bmp, 1001);
		} else {
			ImageEditorActivity.launchWithBitmap(this, bmp, 1001);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result with data under request 1001 forwards that result and closes this
		// screen. Other results, such as a cancel, leave the camera open.
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
			getActivity().setResult(resultCode, data);
			getActivity().finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
