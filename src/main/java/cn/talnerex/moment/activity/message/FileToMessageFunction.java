/*
 * A stateless shared instance that casts its argument to File and returns whatever
 * MessageActivity.copyToUploads gives for that file.
 */
package cn.talnerex.moment.activity.message;

import java.io.File;

final class FileToMessageFunction implements f.c.f_2 {
    private static final FileToMessageFunction instance = new FileToMessageFunction();

    private FileToMessageFunction(){}

    public static f.c.f_2 getInstance(){
        return instance;
    }

    @Override
    public Object a(Object o) {
        return MessageActivity.copyToUploads((File)o);
    }
}
