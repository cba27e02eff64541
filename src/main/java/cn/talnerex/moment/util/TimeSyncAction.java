/*
 * Success handler for syncServerTime: it keeps the local clock reading taken just before the
 * request and passes it with the Response to TimeUtils.onServerTimeSynced, which uses it to
 * estimate the round trip.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.Timestamp;

import rx.functions.Action1;

final class TimeSyncAction implements Action1 {

    private final long timestamp;

    private TimeSyncAction(long timestamp) {
        this.timestamp = timestamp;
    }

    public static Action1 create(long timestamp) {
        return new TimeSyncAction(timestamp);
    }

    @Override
    public void call(Object o) {
        Response<Timestamp> response = (Response<Timestamp>) o;
        TimeUtils.onServerTimeSynced(timestamp, response);
    }
}
