/*
 * Callback bound to one SpaceActivity that casts each received value to UserInfo and shows it
 * through the activity's showUserInfo; built only through create.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.model.UserInfo;
import f.c.b_2;

final class SpaceUserConsumer implements b_2 {
    private final SpaceActivity activity;

    private SpaceUserConsumer(SpaceActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(SpaceActivity activity) {
        return new SpaceUserConsumer(activity);
    }

    @Override
    public void a(Object value) {
        this.activity.showUserInfo((UserInfo) value);
    }
}
