// Stand-in: the shortened name com.bumptech.glide.load.resource.bitmap.d_2 for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (glide 3.7.0); Glide's transform/getId reach the short-named methods.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class d_2 extends BitmapTransformation {
    public d_2(Context context) {
        super(context);
    }

    protected abstract Bitmap a(com.bumptech.glide.load.b.a.e_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract String a();

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return a(new com.bumptech.glide.load.b.a.e_2(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public String getId() {
        return a();
    }
}
