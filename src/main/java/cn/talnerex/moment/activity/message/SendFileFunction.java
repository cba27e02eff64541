/*
 * Shared stateless f.c.f_2 that casts each value to File and returns the result of
 * SendActivity.copyToUploads for it.
 */
package cn.talnerex.moment.activity.message;

import java.io.File;

final class SendFileFunction implements f.c.f_2 {
    private static final SendFileFunction instance = new SendFileFunction();

    private SendFileFunction() {
    }

    public static f.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return SendActivity.copyToUploads((File) o);
    }
}
