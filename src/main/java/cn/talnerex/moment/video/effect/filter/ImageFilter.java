package cn.talnerex.moment.video.effect.filter;

import android.graphics.Bitmap;

/**
 * A filter of the image editor. This base filter leaves the picture as it is; the others change
 * its pixels. Filters are compared by identity (the editor caches a result per filter object).
 */
public class ImageFilter {

    /**
     * A new bitmap: the source with this filter applied. The source is left unchanged.
     */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        filter(pixels, width, height);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Changes the ARGB pixels (row by row) in place.
     */
    protected void filter(int[] pixels, int width, int height) {
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
