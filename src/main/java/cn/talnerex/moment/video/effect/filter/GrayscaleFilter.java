package cn.talnerex.moment.video.effect.filter;

/**
 * Grey by luminance (0.2125 R + 0.7154 G + 0.0721 B); alpha is kept.
 */
public class GrayscaleFilter extends ImageFilter {

    @Override
    protected void filter(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int l = clamp(0.2125f * ((c >> 16) & 0xff) + 0.7154f * ((c >> 8) & 0xff) + 0.0721f * (c & 0xff));
            pixels[i] = (c & 0xff000000) | (l << 16) | (l << 8) | l;
        }
    }
}
