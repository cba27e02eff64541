package cn.talnerex.moment.video.filter;

import android.graphics.Bitmap;

import cn.talnerex.moment.video.effect.filter.ImageFilter;

/**
 * Applies the image editor's filters to bitmaps.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A new bitmap with the filter applied; the source is left unchanged.
     */
    public static Bitmap applyFilter(Bitmap source, ImageFilter filter) {
        return filter.apply(source);
    }

    /**
     * Blurs ARGB pixels in place with the given number of box passes of the radius, horizontally
     * then vertically (three passes come close to a Gaussian blur).
     */
    public static void boxBlur(int[] pixels, int width, int height, int radius, int passes) {
        if (radius < 1) {
            return;
        }
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < passes; pass++) {
            boxBlurLines(pixels, buffer, width, height, radius, 1, width);
            boxBlurLines(buffer, pixels, height, width, radius, width, 1);
        }
    }

    // Blurs `lines` lines of `length` pixels from src into dst; step is the distance between
    // neighbours of a line, lineStep the distance between the starts of two lines.
    private static void boxBlurLines(int[] src, int[] dst, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = src[base + Math.max(0, Math.min(length - 1, k)) * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[base + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[base + Math.max(0, i - radius) * step];
                int in = src[base + Math.min(length - 1, i + radius + 1) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
