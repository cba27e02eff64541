/*
 * Shared error handler for the time-sync request. It forwards the Throwable to
 * TimeUtils.onSyncError, which ignores it, so the earlier estimate stays in use.
 */
package cn.talnerex.moment.util;

import rx.functions.Action1;

final class TimeSyncErrorAction implements Action1 {

    private static final TimeSyncErrorAction INSTANCE = new TimeSyncErrorAction();

    private TimeSyncErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        TimeUtils.onSyncError(throwable);
    }
}
