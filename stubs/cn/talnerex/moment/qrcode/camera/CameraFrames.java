// Stand-in: the camera (a device, not to be had here) as the QR scan screen sees it, a source of
// preview frames. Whoever plays the device (a test, the start command) puts a picture in front of a
// camera with show(..); every frame of that camera is then that picture, and a camera with nothing
// in front of it gives no frame (null).
package cn.talnerex.moment.qrcode.camera;

import android.graphics.Bitmap;

import java.util.EnumMap;
import java.util.Map;

public final class CameraFrames {
    private static final Map<CameraFacing, Bitmap> scenes = new EnumMap<>(CameraFacing.class);

    private CameraFrames() {
    }

    /** Puts a picture in front of the camera; null takes it away. */
    public static synchronized void show(CameraFacing facing, Bitmap picture) {
        if (picture == null) {
            scenes.remove(facing);
        } else {
            scenes.put(facing, picture);
        }
    }

    /** The next preview frame of the camera, or null when nothing is in front of it. */
    public static synchronized Bitmap nextFrame(CameraFacing facing) {
        return scenes.get(facing);
    }
}
