/*
 * Runnable wrapper that, when run, makes the capture activity remove its fragment; create returns
 * a new instance bound to the given activity.
 */
package cn.talnerex.moment.activity.media;

final class CaptureStartRunnable implements Runnable {

    private final CaptureActivity activity;

    private CaptureStartRunnable(CaptureActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(CaptureActivity activity) {
        return new CaptureStartRunnable(activity);
    }

    @Override
    public void run() {
        activity.removeFragment();
    }
}
