/*
 * Mapping function that casts each input to UserInfo and returns the activity's updateUserInfo
 * result for it and the index fixed at creation; the returned object is passed on unchanged.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.model.UserInfo;
import f.c.f_2;

final class SpaceUserFunction implements f_2 {
    private final SpaceActivity activity;
    private final int index;

    private SpaceUserFunction(SpaceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static f_2 create(SpaceActivity activity, int index) {
        return new SpaceUserFunction(activity, index);
    }

    @Override
    public Object a(Object value) {
        return this.activity.updateUserInfo(this.index, (UserInfo) value);
    }
}
