/*
 * ResultCallback that pairs the integer result with the UserInfo captured at creation and passes
 * both to the activity's markReplied, so each callback stays tied to the user it was built for.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.activity.friend.ResultCallback;
import cn.talnerex.moment.model.UserInfo;

final class SpaceIntCallback implements ResultCallback {
    private final SpaceActivity activity;
    private final UserInfo user;

    private SpaceIntCallback(SpaceActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    public static ResultCallback create(SpaceActivity activity, UserInfo user) {
        return new SpaceIntCallback(activity, user);
    }

    @Override
    public void onResult(int result) {
        activity.markReplied(user, result);
    }
}
