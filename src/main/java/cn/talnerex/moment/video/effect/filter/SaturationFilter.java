package cn.talnerex.moment.video.effect.filter;

import android.graphics.ColorMatrix;

/**
 * A colour-matrix filter (android.graphics.ColorMatrix layout: 4 rows of R, G, B, A, offset). The
 * editor's one raises the saturation by half.
 */
public class SaturationFilter extends ImageFilter {

    private final float[] matrix;

    public SaturationFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1.5f);
        this.matrix = colorMatrix.getArray();
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float[] m = matrix;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = (c >>> 24), r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }
}
