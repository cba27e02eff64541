/*
 * Frame-data callback pairing the camera fragment with a Runnable. Each frame, with its width and
 * height, goes to the fragment's postAfterRelease together with that same Runnable.
 */
package cn.talnerex.moment.view.media;

import cn.talnerex.moment.video.camera.DataCallback;

final class Camera3DRunnableDataCallback implements DataCallback {
    private final Camera3DFragment fragment;
    private final Runnable runnable;

    private Camera3DRunnableDataCallback(Camera3DFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    public static DataCallback create(Camera3DFragment fragment, Runnable runnable) {
        return new Camera3DRunnableDataCallback(fragment, runnable);
    }

    @Override
    public void onData(byte[] data, int width, int height) {
        fragment.postAfterRelease(runnable, data, width, height);
    }
}
