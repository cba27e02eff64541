/*
 * Shared stateless mapper that reduces a Response to its isSuccess() value; deleteBlog uses it so
 * that BlogDeletedMapper receives a Boolean.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

import f.c.f_2;

final class ResponseDataMapper implements f_2 {

    private static final ResponseDataMapper INSTANCE = new ResponseDataMapper();

    private ResponseDataMapper() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return ((Response) response).isSuccess();
    }
}
