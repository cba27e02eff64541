/*
 * Shared stateless singleton that casts its argument to a Bitmap and returns
 * CropActivity.scaleBitmap of it; a non-Bitmap argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.media;

import android.graphics.Bitmap;

final class CropScaleFunction implements f.c.f_2 {

    private static final CropScaleFunction INSTANCE = new CropScaleFunction();

    private CropScaleFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return CropActivity.scaleBitmap((Bitmap) o);
    }
}
