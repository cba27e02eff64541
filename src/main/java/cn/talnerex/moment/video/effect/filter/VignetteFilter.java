package cn.talnerex.moment.video.effect.filter;

import android.graphics.PointF;

/**
 * Darkens towards the edges: a pixel at distance d from the centre (in picture fractions, 0..1 on
 * each axis) is mixed with the colour (RGB, 0..1) by smoothstep(start, end, d).
 */
public class VignetteFilter extends ImageFilter {

    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = new PointF(center.x, center.y);
        this.color = color.clone();
        this.start = start;
        this.end = end;
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        float cr = color[0] * 255, cg = color[1] * 255, cb = color[2] * 255;
        for (int y = 0; y < height; y++) {
            float dy = (y + 0.5f) / height - center.y;
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f) / width - center.x;
                float t = smoothstep((float) Math.sqrt(dx * dx + dy * dy));
                int i = y * width + x;
                int c = pixels[i];
                int r = clamp(((c >> 16) & 0xff) * (1 - t) + cr * t);
                int g = clamp(((c >> 8) & 0xff) * (1 - t) + cg * t);
                int b = clamp((c & 0xff) * (1 - t) + cb * t);
                pixels[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
            }
        }
    }

    private float smoothstep(float d) {
        float t = (d - start) / (end - start);
        t = t < 0 ? 0 : t > 1 ? 1 : t;
        return t * t * (3 - 2 * t);
    }
}
