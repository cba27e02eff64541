package cn.talnerex.moment.video.camera;

/**
 * Receives preview frames of the camera: NV21 bytes and the frame size.
 */
public interface DataCallback {
    void onData(byte[] data, int width, int height);
}
