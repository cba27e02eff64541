/*
 * Camera screen that shows a GL preview and records a short video while the record button is held.
 * createView binds the views, then initCamera builds the CameraController that the lifecycle
 * callbacks resume, pause and read on destroy. The preview controls stay disabled until a preview
 * callback calls enableControls. Gestures on the record button drive the pulse animation, which
 * this class receives as the animator's update listener. startRecording and stopRecording toggle
 * the UI and the controller; the temp file in videoFile is then handed on for processing, and a
 * thumbnail comes from its middle frame.
 */
package cn.talnerex.moment.view.media;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.RingtonePlayer;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.moment.video.camera.CameraController;
import cn.talnerex.moment.video.camera.DataCallback;
import cn.talnerex.moment.video.record.RecordConfig;
import cn.talnerex.moment.image.BitmapUtils;
import cn.talnerex.moment.view.TouchGestureDetector;
import cn.talnerex.moment.view.fragment.ViewCachingFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class Camera3DFragment extends ViewCachingFragment implements ValueAnimator.AnimatorUpdateListener {

    private final Handler handler = new Handler();
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private SharedPreferences prefs;
    private RingtonePlayer ringtonePlayer;
    private CameraController cameraController;
    private ValueAnimator pulseAnimator;

    @BindView(R.id.camera_surface) GLSurfaceView mCameraSurfaceView;
    @BindView(R.id.beauty) ImageView mBeauty;
    @BindView(R.id.flashlight) ImageView mFlashlight;
    @BindView(R.id.switch_camera) ImageView mSwitchCamera;
    @BindView(R.id.record) ImageView mBtnRecord;
    @BindView(R.id.action_text) TextView mActionText;
    @BindView(R.id.state_bar) View mStateBar;
    @BindView(R.id.tool_bar) View mToolBar;
    @BindView(R.id.timer) TextView mTimerText;

    /**
     * True between startRecording and stopRecording.
     */
    boolean recording;

    /**
     * CountDownTimer subclass built with 10000 ms and 1000 ms; startRecording shows "10S" to match
     * the first of these values.
     */
    final CountDownTimer recordTimer = new Camera3DCountDownTimer(this, 10000L, 1000L);

    private void initRecordButton() {
        TouchGestureDetector detector = new TouchGestureDetector(getActivity(), new Camera3DGestureListener(this));
        mBtnRecord.setOnTouchListener(CameraTouchListener.create(detector));
    }

    static boolean onRecordTouch(TouchGestureDetector detector, View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();

        // The animated value runs from 0 to 1. At 0.5, the scale is 1.165 and the alpha 0.75; at
        // 1, the scale is 1.33 and the alpha 0.5.
        mBtnRecord.setScaleX(1 + value * 0.33f);
        mBtnRecord.setScaleY(1 + value * 0.33f);
        mBtnRecord.setAlpha(1 - value * 0.5f);
    }

    /**
     * Restarting from the running animator's current value avoids a jump: an expand begun while a
     * shrink is at 0.4 animates 0.4 to 1 over a full 300 ms.
     */
    void expandRecordButton() {
        ValueAnimator animator = pulseAnimator;

        float previous = 0;

        if (animator != null && animator.isRunning()) {
            previous = (float) animator.getAnimatedValue();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(previous, 1);

        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
        animator.setDuration(300);

        pulseAnimator = animator;
        animator.start();
    }

    /**
     * Mirror of expandRecordButton; with no running animator it starts from 1, the fully expanded
     * state.
     */
    void shrinkRecordButton() {
        ValueAnimator animator = pulseAnimator;

        float previous = 1;

        if (animator != null && animator.isRunning()) {
            previous = (float) animator.getAnimatedValue();
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(previous, 0);

        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
        animator.setDuration(300);

        pulseAnimator = animator;
        animator.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onResume calls refresh; onPause closes it.
        ringtonePlayer = new RingtonePlayer(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraController exists only after createView has run initCamera.
        cameraController.resume();
        // Autofocus is posted 100 ms after the resume call instead of being run inline.
        handler.postDelayed(Camera3DAutoFocusRunnable.create(this), 100);
        ringtonePlayer.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraController.pause();
        ringtonePlayer.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        int facing = cameraController.getCameraFacing();
        // Saved under the same key that initCamera reads, so the next launch reopens the last-used
        // camera.
        prefs.edit().putInt("camera_facing", facing).apply();
    }

    private void initCamera() {
        cameraController = new CameraController(getActivity(), mCameraSurfaceView);

        if (!cameraController.hasFrontCamera() || !cameraController.hasBackCamera()) {
            mSwitchCamera.setVisibility(View.GONE);
        }

        prefs = MomentApplication.getComponent().sharedPreferences();
        // The front camera is the default when nothing has been saved yet.
        int facing = prefs.getInt("camera_facing", Camera.CameraInfo.CAMERA_FACING_FRONT);
        cameraController.setCameraFacing(facing);
        // Both states are reset to off first, so the toggle below always turns beauty on for the
        // front camera (with its toast).
        mBeauty.setActivated(false);
        mFlashlight.setActivated(false);

        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mFlashlight.setVisibility(View.GONE);
            toggleBeautyFilter();
        } else {
            mFlashlight.setVisibility(View.VISIBLE);
        }

        // Controls stay disabled until the first preview frame arrives.
        mSwitchCamera.setEnabled(false);
        mBeauty.setEnabled(false);
        mFlashlight.setEnabled(false);

        cameraController.setPreviewCallback(Camera3DDataCallback.create(this));
    }

    /**
     * The parameters match a preview-frame callback. Removing the callback means the controls are
     * enabled once per registration, and clearing the background removes any cover set by
     * runOnCamera.
     */
    void enableControls(byte[] data, int width, int height) {
        mSwitchCamera.setEnabled(true);
        mBeauty.setEnabled(true);
        mFlashlight.setEnabled(true);

        cameraController.setPreviewCallback((DataCallback) null);
        mCameraSurfaceView.setBackground(null);
    }

    /**
     * Without a surface, or when not resumed, the runnable runs at once. Otherwise the preview is
     * covered with the background colour and a callback is registered that receives the runnable.
     */
    public void runOnCamera(Runnable runnable) {
        if (mCameraSurfaceView == null || !isResumed()) {
            runnable.run();
        } else {
            mCameraSurfaceView.setBackground(new ColorDrawable(ResourceUtils.getColor(R.color.colorCameraPreviewBackground)));
            cameraController.setPreviewCallback(Camera3DRunnableDataCallback.create(this, runnable));
        }
    }

    /**
     * Same shape as a preview callback: it unregisters the callback first, then posts the runnable
     * to this fragment's handler rather than running it in the callback.
     */
    final void postAfterRelease(Runnable runnable, byte[] data, int width, int height) {
        cameraController.setPreviewCallback((DataCallback) null);
        handler.post(runnable);
    }


    @OnClick(R.id.close)
    void closeActivity() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.camera_surface)
    void autoFocus() {
        cameraController.autoFocus(null);
    }

    @OnClick(R.id.beauty)
    void toggleBeautyFilter() {
        // Flips the activated state first, then passes the new state to the controller and chooses
        // the toast text from it.
        mBeauty.setActivated(!mBeauty.isActivated());
        cameraController.setBeautyEnabled(mBeauty.isActivated());

        Toast toast = Toast.makeText(mBeauty.getContext(),
                mBeauty.isActivated() ? R.string.beautification_on : R.string.beautification_off,
                Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    @OnClick(R.id.flashlight)
    void toggleFlashlight() {
        mFlashlight.setActivated(!mFlashlight.isActivated());
        cameraController.setFlashlightEnabled(mFlashlight.isActivated());
    }

    @OnClick(R.id.switch_camera)
    void switchCamera() {
        cameraController.switchCamera();

        // The front camera hides the flashlight and forces beauty on. The back camera shows it,
        // reapplies its remembered activated state, and forces beauty off.
        if (cameraController.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mFlashlight.setVisibility(View.GONE);
            if (!mBeauty.isActivated()) {
                toggleBeautyFilter();
            }
        } else {
            mFlashlight.setVisibility(View.VISIBLE);
            cameraController.setFlashlightEnabled(mFlashlight.isActivated());
            if (mBeauty.isActivated()) {
                toggleBeautyFilter();
            }
        }
        // Refocus is delayed by 100 ms after switching, as in onResume.
        handler.postDelayed(Camera3DFocusRunnable.create(this), 100);
    }

    File videoFile;

    void startRecording() {
        mTimerText.setText(String.format(Locale.US, "%dS", 10));
        mStateBar.setVisibility(View.VISIBLE);
        mToolBar.setVisibility(View.GONE);
        recordTimer.start();

        recording = true;
        mActionText.setText(R.string.text_release);
        // New file in the TEMP storage dir; deleteTempVideo removes it later.
        videoFile = AppDirs.buildFile(StorageDir.TEMP, "V", null);

        ringtonePlayer.start();

        WeakReference<Camera3DFragment> weakThis = new WeakReference<>(this);
        // 5 * 1024 * 1024 is 5242880. The weak reference is passed so the callback does not hold
        // the fragment strongly; prepareRecording is called before recording is switched on.
        cameraController.prepareRecording(new RecordConfig(videoFile, 720, 1280, 5 * 1024 * 1024), new Camera3DWeakCallback(this, weakThis));
        cameraController.setRecording(true);
    }

    void processRecording() {
        f.c_2.b(videoFile)
                .d(Camera3DFileMapper.getInstance())
                .a(bindUntilDestroy())
                .b(SchedulerUtils.getAppScheduler())
                .a(SchedulerUtils.getMainScheduler())
                .b(new Camera3DPictureCallback(this));
    }

    static Bitmap extractThumbnail(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(video.getPath());

        // The duration metadata is in milliseconds. A 1500 ms video gives 1500 / 1000 = 1, which
        // is below 2, so null is returned.
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        long frameTime = duration / 2;
        Bitmap frame = retriever.getFrameAtTime(frameTime);

        try { retriever.release(); } catch (java.io.IOException e) { } // SDK 29+ declares the exception
        // Videos shorter than two seconds get no thumbnail.
        if (duration / 1000 < 2) {
            return null;
        } else {
            // The width is fixed at 360 and the height keeps the aspect ratio: a 720x1280 frame
            // gives 360 / 720 * 1280 = 640.
            int width = 360;
            int height = (int) ((float) width / frame.getWidth() * frame.getHeight());
            return BitmapUtils.scaleBitmap(frame, width, height, Bitmap.Config.RGB_565, false);
        }
    }

    final void deleteTempVideo() {
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
    }

    void stopRecording() {
        mStateBar.setVisibility(View.GONE);
        mToolBar.setVisibility(View.VISIBLE);

        recording = false;
        mActionText.setText(R.string.text_press_and_hold);
        // The record button is disabled when recording stops.
        mBtnRecord.setEnabled(false);
        cameraController.setRecording(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data for request 1001 is forwarded to the host activity, which
        // then finishes; anything else goes to the superclass.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {

            getActivity().setResult(resultCode, data);
            getActivity().finish();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_camera_3d, container, false);

        // Views must be bound before initRecordButton and initCamera, which both use the bound
        // fields.
        ButterKnife.bind(this, root);

        initRecordButton();
        initCamera();

        return root;
    }
}
