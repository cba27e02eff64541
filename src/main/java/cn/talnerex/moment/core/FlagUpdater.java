/*
 * Step made by setUserFlagOnServer: it keeps the uid and the full flags value, and a(Object)
 * forwards the server Response to UserRepository.saveUserFlagLocal.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

final class FlagUpdater implements f_2 {
    private final int userId;
    private final int flag;

    private FlagUpdater(int userId, int op) {
        this.userId = userId;
        this.flag = op;
    }

    public static f_2 create(int userId, int op) {
        return new FlagUpdater(userId, op);
    }

    @Override
    public Object a(Object o) {
        return UserRepository.saveUserFlagLocal(userId, flag, (Response<Object>) o);
    }
}
