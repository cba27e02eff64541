// Stand-in: the shortened name com.bumptech.glide.load.b.b.q for com.bumptech.glide.load.engine.cache.MemorySizeCalculator (glide 3.7.0); a() hands on to getMemoryCacheSize().
package com.bumptech.glide.load.b.b;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

public class q extends MemorySizeCalculator {
    public q(Context context) {
        super(context);
    }

    public int a() {
        return getMemoryCacheSize();
    }
}
