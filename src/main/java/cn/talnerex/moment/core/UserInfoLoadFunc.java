/*
 * Runs queryUser for the stored id, passing the incoming value through as queryUser's second
 * argument, and returns the database result.
 */
package cn.talnerex.moment.core;

final class UserInfoLoadFunc implements f.c.f_2 {
    private final int userId;

    private UserInfoLoadFunc(int userId) {
        this.userId = userId;
    }

    public static f.c.f_2 of(int userId) {
        return new UserInfoLoadFunc(userId);
    }

    @Override
    public Object a(Object o) {
        return UserInfo.queryUser(userId, o);
    }
}
