/*
 * Callback bound to one SpaceActivity that casts each received value to Throwable and reports it
 * through the activity's onLoadError; instances come only from create.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class SpaceErrorHandler implements b_2 {
    private final SpaceActivity activity;

    private SpaceErrorHandler(SpaceActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(SpaceActivity activity) {
        return new SpaceErrorHandler(activity);
    }

    @Override
    public void a(Object value) {
        this.activity.onLoadError((Throwable) value);
    }
}
