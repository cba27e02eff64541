/*
 * Forwards a ThirdAccountInfo to SelectLoginOrRegisterActivity.onWeChatUserInfo. The incoming
 * value is cast without a check, so any other type throws ClassCastException.
 */
package cn.talnerex.moment.activity;

import cn.talnerex.moment.model.ThirdAccountInfo;

/**
 * 将第三方账号信息交给 activity 处理
 */
final class UserProfileAction implements f.c.b_2 {

    private final SelectLoginOrRegisterActivity activity;

    private UserProfileAction(SelectLoginOrRegisterActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SelectLoginOrRegisterActivity activity) {
        return new UserProfileAction(activity);
    }

    @Override
    public void a(Object t) {
        activity.onWeChatUserInfo((ThirdAccountInfo) t);
    }
}
