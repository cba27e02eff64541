package cn.talnerex.moment.video.camera;

import android.graphics.Bitmap;

/**
 * Receives the picture of CameraController.takePicture on the main thread.
 */
public interface PictureTakenCallback {
    void onPictureTaken(Bitmap bitmap);
}
