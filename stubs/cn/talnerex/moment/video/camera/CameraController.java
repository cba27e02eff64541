package cn.talnerex.moment.video.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import cn.talnerex.moment.video.record.RecordConfig;
import cn.talnerex.moment.video.record.RecordListener;

/**
 * Stand-in for the camera, a device that can't be had here. It has a front and a back lens and
 * keeps the flash, beauty and facing settings the screens set. While resumed it hands plain grey
 * NV21 preview frames to the preview callback, one every FRAME_INTERVAL_MS, and takePicture hands a
 * plain picture of the preview size (grey from the back lens, warm from the front one, lighter
 * with the beauty filter and with the flash of the back lens) to the callback. A recording keeps the raw preview frames taken while
 * it runs in the configured file (no encoded video), and the listener is told when it starts and
 * when the file is complete. Every callback runs on the main thread, as the screens expect.
 */
public class CameraController {

    static final long FRAME_INTERVAL_MS = 100;
    static final int FRAME_WIDTH = 640;
    static final int FRAME_HEIGHT = 480;

    private final GLSurfaceView surfaceView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            deliverFrame();
        }
    };

    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean resumed;
    private boolean beautyEnabled;
    private boolean flashlightEnabled;
    private boolean framesScheduled;
    private DataCallback previewCallback;

    private RecordConfig recordConfig;
    private RecordListener recordListener;
    private FileOutputStream recordStream;

    public CameraController(Activity activity, GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void resume() {
        resumed = true;
        scheduleFrames();
    }

    public void onResume() {
        resume();
    }

    public void pause() {
        resumed = false;
        handler.removeCallbacks(frameTask);
        framesScheduled = false;
        // A camera that is let go ends its recording.
        setRecording(false);
    }

    public void onPause() {
        pause();
    }

    public boolean hasFrontCamera() {
        return true;
    }

    public boolean hasBackCamera() {
        return true;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public void switchCamera() {
        setCameraFacing(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * The stand-in is always in focus; onFocused, when given, runs on the main thread.
     */
    public void autoFocus(Runnable onFocused) {
        if (onFocused != null) {
            handler.post(onFocused);
        }
    }

    public void setBeautyEnabled(boolean enabled) {
        beautyEnabled = enabled;
    }

    public void setBeautyFilter(boolean enabled) {
        setBeautyEnabled(enabled);
    }

    /**
     * The front lens has no flash, so the setting only lights the back lens.
     */
    public void setFlashlightEnabled(boolean enabled) {
        flashlightEnabled = enabled;
    }

    public void setFlashlight(boolean enabled) {
        setFlashlightEnabled(enabled);
    }

    public void setPreviewCallback(DataCallback callback) {
        previewCallback = callback;
        scheduleFrames();
    }

    public void takePicture(final PictureTakenCallback callback) {
        int width = surfaceView.getWidth() > 0 ? surfaceView.getWidth() : FRAME_HEIGHT;
        int height = surfaceView.getHeight() > 0 ? surfaceView.getHeight() : FRAME_WIDTH;
        final Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int color = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Color.rgb(190, 150, 120) : Color.rgb(150, 150, 150);
        int light = (beautyEnabled ? 20 : 0)
                + (flashlightEnabled && cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 60 : 0);
        picture.eraseColor(Color.rgb(Math.min(255, Color.red(color) + light),
                Math.min(255, Color.green(color) + light), Math.min(255, Color.blue(color) + light)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPictureTaken(picture);
            }
        });
    }

    public void prepareRecording(RecordConfig config, RecordListener listener) {
        recordConfig = config;
        recordListener = listener;
    }

    public void setRecording(boolean recording) {
        if (recording && recordStream == null && recordConfig != null) {
            try {
                recordStream = new FileOutputStream(recordConfig.file);
            } catch (IOException e) {
                return;
            }
            final RecordListener listener = recordListener;
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecordStart();
                    }
                });
            }
            scheduleFrames();
        } else if (!recording && recordStream != null) {
            try {
                recordStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            recordStream = null;
            final RecordListener listener = recordListener;
            recordListener = null;
            recordConfig = null;
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecordFinish();
                    }
                });
            }
        }
    }

    private void scheduleFrames() {
        if (resumed && !framesScheduled && (previewCallback != null || recordStream != null)) {
            framesScheduled = true;
            handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
        }
    }

    private void deliverFrame() {
        framesScheduled = false;
        if (!resumed) {
            return;
        }
        byte[] frame = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        // Mid grey: luma 128, neutral chroma.
        Arrays.fill(frame, (byte) 128);
        if (recordStream != null) {
            try {
                recordStream.write(frame);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        DataCallback callback = previewCallback;
        if (callback != null) {
            callback.onData(frame, FRAME_WIDTH, FRAME_HEIGHT);
        }
        scheduleFrames();
    }
}
