/*
 * Runnable built by a static factory that calls the camera fragment's autoFocus whenever it is run
 * or posted.
 */
package cn.talnerex.moment.view.media;

final class Camera3DFocusRunnable implements Runnable {
    private final Camera3DFragment fragment;

    private Camera3DFocusRunnable(Camera3DFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(Camera3DFragment fragment) {
        return new Camera3DFocusRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.autoFocus();
    }
}
