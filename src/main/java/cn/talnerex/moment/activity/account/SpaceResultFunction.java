/*
 * Mapping function that captures a user plus picture and chat counts, casts its input to Response,
 * and returns the activity's mergeUserResponse of all four. The counts are copied as ints when
 * create runs, so every call passes those same values.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UserInfo;
import f.c.f_2;

final class SpaceResultFunction implements f_2 {
    private final SpaceActivity activity;
    private final UserInfo user;
    private final int pictureCount;
    private final int chatCount;

    private SpaceResultFunction(SpaceActivity activity, UserInfo user, int pictureCount, int chatCount) {
        this.activity = activity;
        this.user = user;
        this.pictureCount = pictureCount;
        this.chatCount = chatCount;
    }

    public static f_2 create(SpaceActivity activity, UserInfo user, int pictureCount, int chatCount) {
        return new SpaceResultFunction(activity, user, pictureCount, chatCount);
    }

    @Override
    public Object a(Object value) {
        return this.activity.mergeUserResponse(this.user, this.pictureCount, this.chatCount, (Response) value);
    }
}
