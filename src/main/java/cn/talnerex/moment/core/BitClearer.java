/*
 * Adapter for clearUserFlagBit: a(Object) casts its argument to Response and passes it, with the
 * list given to create, to UserRepository.saveClearedUserFlags.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

import java.util.List;

final class BitClearer implements f_2 {
    private final List users;

    private BitClearer(List users) {
        this.users = users;
    }

    public static f_2 create(List users) {
        return new BitClearer(users);
    }

    @Override
    public Object a(Object o) {
        return UserRepository.saveClearedUserFlags(users, (Response<Object>) o);
    }
}
