/*
 * Step made by updateUserRemarks: it keeps the sent list, and a(Object) forwards the server
 * Response to UserRepository.saveUserRemarks and returns its success Boolean.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

import java.util.List;

final class RemarkSaver implements f_2 {
    private final List users;

    private RemarkSaver(List users) {
        this.users = users;
    }

    public static f_2 create(List users) {
        return new RemarkSaver(users);
    }

    @Override
    public Object a(Object o) {
        return UserRepository.saveUserRemarks(users, (Response<Object>) o);
    }
}
