/*
 * Shared stateless step that casts its input to Response and converts it with
 * UserInfo.fromResponse. Input of any other class throws ClassCastException.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

final class UserInfoMapFunc implements f.c.f_2 {

    private static final UserInfoMapFunc INSTANCE = new UserInfoMapFunc();

    private UserInfoMapFunc() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return UserInfo.fromResponse((Response<cn.talnerex.moment.model.UserInfo>) o);
    }
}
