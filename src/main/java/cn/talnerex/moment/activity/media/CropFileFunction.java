/*
 * Shared stateless singleton that casts its argument to a File and returns CropActivity.fileExists
 * for it; a non-File argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.media;

import java.io.File;

final class CropFileFunction implements f.c.f_2 {

    private static final CropFileFunction INSTANCE = new CropFileFunction();

    private CropFileFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return CropActivity.fileExists((File) o);
    }
}
