/*
 * Wraps a CaptureAnimationListener so its showBackground call can be posted to a view's queue;
 * each run reapplies the pink container background.
 */
package cn.talnerex.moment.activity.media;

final class CaptureAnimationRunnable implements Runnable {

    private final CaptureAnimationListener listener;

    private CaptureAnimationRunnable(CaptureAnimationListener listener) {
        this.listener = listener;
    }

    public static Runnable create(CaptureAnimationListener listener) {
        return new CaptureAnimationRunnable(listener);
    }

    @Override
    public void run() {
        listener.showBackground();
    }
}
