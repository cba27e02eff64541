/*
 * Step of refreshUser: a(Object) casts its input to DatabaseComponent and returns
 * UserRepository.loadOrCreateUser for the stored id, which is never null.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.component.DatabaseComponent;
import f.c.f_2;

final class UserLoader implements f_2 {
    private final int userId;

    private UserLoader(int userId) {
        this.userId = userId;
    }

    public static f_2 create(int userId) {
        return new UserLoader(userId);
    }

    @Override
    public Object a(Object o) {
        return UserRepository.loadOrCreateUser(userId, (DatabaseComponent) o);
    }
}
