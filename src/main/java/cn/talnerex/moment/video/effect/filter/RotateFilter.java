package cn.talnerex.moment.video.effect.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns the picture clockwise by the given degrees. Quarter turns move the pixels exactly (width
 * and height swap for 90 and 270); other angles go through a Matrix.
 */
public class RotateFilter extends ImageFilter {

    private final float degrees;

    public RotateFilter(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        float turn = ((degrees % 360) + 360) % 360;
        if (turn % 90 != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(turn);
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        int quarters = (int) (turn / 90);
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (quarters == 0) {
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
        int newWidth = quarters == 2 ? width : height;
        int newHeight = quarters == 2 ? height : width;
        int[] rotated = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx;
                int ny;
                if (quarters == 1) {
                    nx = height - 1 - y;
                    ny = x;
                } else if (quarters == 2) {
                    nx = width - 1 - x;
                    ny = height - 1 - y;
                } else {
                    nx = y;
                    ny = width - 1 - x;
                }
                rotated[ny * newWidth + nx] = pixels[y * width + x];
            }
        }
        return Bitmap.createBitmap(rotated, newWidth, newHeight, Bitmap.Config.ARGB_8888);
    }
}
