package cn.talnerex.moment.video.effect.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.video.filter.BitmapUtils;

/**
 * Gaussian blur with the framework's RenderScript (ScriptIntrinsicBlur, radius 25). Where
 * RenderScript can't run (no driver, as under Robolectric), the picture is blurred in plain Java
 * with three box passes of the same radius instead.
 */
public class BlurFilter extends ImageFilter {

    private final float radius = 25f;

    @Override
    public Bitmap apply(Bitmap source) {
        try {
            return renderScriptBlur(MomentApplication.getInstance(), source);
        } catch (RuntimeException | LinkageError e) {
            return super.apply(source);
        }
    }

    @Override
    protected void filter(int[] pixels, int width, int height) {
        // The sigma ScriptIntrinsicBlur uses for the radius, and the box that three passes need
        // for it: width sqrt(12 sigma^2 / 3 + 1).
        double sigma = 0.4 * radius + 0.6;
        int boxRadius = (int) Math.round((Math.sqrt(4 * sigma * sigma + 1) - 1) / 2);
        BitmapUtils.boxBlur(pixels, width, height, boxRadius, 3);
    }

    private Bitmap renderScriptBlur(Context context, Bitmap source) {
        Bitmap input = source.getConfig() == Bitmap.Config.ARGB_8888 ? source : source.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        try {
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation in = Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation out = Allocation.createTyped(rs, in.getType());
            blur.setRadius(radius);
            blur.setInput(in);
            blur.forEach(out);
            out.copyTo(output);
            in.destroy();
            out.destroy();
            blur.destroy();
        } finally {
            rs.destroy();
        }
        return output;
    }
}
