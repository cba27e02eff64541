package cn.talnerex.moment.core;

final class UserInfoBindFunc implements f.c.f_2 {

    private final ViewTarget view;
    private final int userId;
    private final CharSequence backup;

    private UserInfoBindFunc(ViewTarget view, int userId, CharSequence backup) {
        this.view = view;
        this.userId = userId;
        this.backup = backup;
    }

    public static f.c.f_2 of(ViewTarget view, int userId, CharSequence backup) {
        return new UserInfoBindFunc(view, userId,backup);
    }

    /**
     * The input must be a UserInfo or the cast throws. The returned stream comes from
     * resolveUser.
     */
    @Override
    public Object a(Object o) {
        return UserInfo.resolveUser(view, userId,backup, (UserInfo) o);
    }
}
