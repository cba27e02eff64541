/*
 * Shared stateless singleton that casts its argument to a Bitmap and returns
 * CropActivity.compressBitmap of it; a non-Bitmap argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.media;

import android.graphics.Bitmap;

final class CropCompressFunction implements f.c.f_2 {

    private static final CropCompressFunction INSTANCE = new CropCompressFunction();

    private CropCompressFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return CropActivity.compressBitmap((Bitmap) o);
    }
}
