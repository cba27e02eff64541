/*
 * Captures a bitmap with its compression format, quality and recycle flag in an object
 * implementing d_2, whose a method forwards them and its argument to BitmapUtils.compressBitmap.
 * compressBitmapObservable hands it to c_2.a.
 */
package cn.talnerex.moment.image;

import android.graphics.Bitmap;

import f.d_2;
import f.l;

final class BitmapSaveAction implements d_2 {

    private final Bitmap bitmap;
    private final Bitmap.CompressFormat format;
    private final int quality;
    private final boolean recycle;

    private BitmapSaveAction(Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
        this.recycle = recycle;
    }

    public static d_2 create(Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return new BitmapSaveAction(bitmap, format, quality, recycle);
    }

    @Override
    public void a(Object o) {
        // The argument is cast to l, so any other type throws ClassCastException.
        BitmapUtils.compressBitmap(bitmap, format, quality, recycle, (l) o);
    }
}
