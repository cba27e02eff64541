/*
 * A bitmap transformation that shrinks the input to 45% of its size, drawing into a pooled bitmap
 * when one is offered, then blurs the shrunken bitmap in place with the given radius. Its id is
 * the canonical class name, so every radius shares one id.
 */
package cn.talnerex.moment.core.load;

import android.content.Context;
import android.graphics.Bitmap;

import cn.talnerex.moment.image.BitmapUtils;

public class ScaledBlurTransformation extends com.bumptech.glide.load.resource.bitmap.d_2 {
    private final Context context;
    private final float radius;

    public ScaledBlurTransformation(Context context, float radius) {
        // Only the application context is kept, so the transformation holds no reference to the
        // caller's context.
        super(context.getApplicationContext());
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override protected Bitmap a(com.bumptech.glide.load.b.a.e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        final float BLUR_SCALE = 0.45f;

        // The cast truncates, e.g. a 1000x751 input becomes 450x337.
        int newWidth = (int) (toTransform.getWidth() * BLUR_SCALE);
        int newHeight = (int) (toTransform.getHeight() * BLUR_SCALE);
        Bitmap toReuse = pool.a(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Bitmap scaled = BitmapUtils.scaleBitmap(toTransform, toReuse, newWidth, newHeight, Bitmap.Config.ARGB_8888, false);
        // A pooled bitmap that scaleBitmap did not return is offered back, and it is recycled when
        // pool.a(toReuse) returns false.
        if (toReuse != null && toReuse != scaled && !pool.a(toReuse)) {
            toReuse.recycle();
        }
        // The source and destination are the same scaled bitmap, so the blur overwrites it in
        // place.
        return BitmapUtils.blurBitmap(context, scaled, scaled, radius);
    }

    @Override public String a() {
        return getClass().getCanonicalName();
    }
}
