/*
 * Frame-data callback built by a static factory. It forwards each buffer, with its width and
 * height, to the camera fragment's enableControls.
 */
package cn.talnerex.moment.view.media;

import cn.talnerex.moment.video.camera.DataCallback;

final class Camera3DDataCallback implements DataCallback {
    private final Camera3DFragment fragment;

    private Camera3DDataCallback(Camera3DFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(Camera3DFragment fragment) {
        return new Camera3DDataCallback(fragment);
    }

    @Override
    public void onData(byte[] data, int width, int height) {
        fragment.enableControls(data, width, height);
    }
}
