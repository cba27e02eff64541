/*
 * Mapping function that casts each input to Integer and returns whatever the activity's
 * resolveUserInfo produces for it and the index fixed at creation.
 */
package cn.talnerex.moment.activity.account;

import f.c.f_2;

final class SpaceIntFunction implements f_2 {
    private final SpaceActivity activity;
    private final int index;

    private SpaceIntFunction(SpaceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public static f_2 create(SpaceActivity activity, int index) {
        return new SpaceIntFunction(activity, index);
    }

    @Override
    public Object a(Object value) {
        return this.activity.resolveUserInfo(this.index, (Integer) value);
    }
}
