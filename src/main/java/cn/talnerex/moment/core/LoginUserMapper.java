/*
 * Login chain step that holds the manager and the stored session: a(Object) casts its input to
 * UserHandle and returns initUserData's Boolean, which is true only when a profile was found.
 */
package cn.talnerex.moment.core;

import f.c.f_2;

final class LoginUserMapper implements f_2 {
    private final SessionManager owner;
    private final UserHandle session;

    private LoginUserMapper(SessionManager owner, UserHandle session) {
        this.owner = owner;
        this.session = session;
    }

    public static f_2 create(SessionManager owner, UserHandle session) {
        return new LoginUserMapper(owner, session);
    }

    @Override
    public Object a(Object o) {
        return owner.initUserData(session, (UserHandle) o);
    }
}
