// Stand-in: the shortened name com.bumptech.glide.load.b.a.e_2 for com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (glide 3.7.0); wraps the pool Glide hands in, each member hands on to it.
package com.bumptech.glide.load.b.a;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class e_2 {
    public final BitmapPool pool;

    public e_2(BitmapPool pool) {
        this.pool = pool;
    }

    public Bitmap a(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    public boolean a(Bitmap bitmap) {
        return pool.put(bitmap);
    }
}
