/*
 * Callback that casts each received value to Response and passes it to the activity's
 * onBlogsLoaded together with the boolean captured at creation, so one class serves either flag
 * value.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class SpaceFlagConsumer implements b_2 {
    private final SpaceActivity activity;
    private final boolean flag;

    private SpaceFlagConsumer(SpaceActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public static b_2 create(SpaceActivity activity, boolean flag) {
        return new SpaceFlagConsumer(activity, flag);
    }

    @Override
    public void a(Object value) {
        this.activity.onBlogsLoaded(this.flag, (Response) value);
    }
}
