/*
 * Runnable that refresh() posts to the main handler when it is called off the main thread, so that
 * loadMoments starts on the main looper.
 */
package cn.talnerex.moment.core;

final class MomentRefreshTask implements Runnable {

    private final MomentManager owner;

    private MomentRefreshTask(MomentManager owner) {
        this.owner = owner;
    }

    public static Runnable create(MomentManager owner) {
        return new MomentRefreshTask(owner);
    }

    @Override
    public void run() {
        owner.loadMoments();
    }
}
