// Stand-in: the shortened name com.bumptech.glide.load.b.b.l for com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory (glide 3.7.0, a final class, so wrapped); build() hands on to it.
package com.bumptech.glide.load.b.b;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class l implements b_2 {
    private final InternalCacheDiskCacheFactory factory;

    public l(Context context) {
        this.factory = new InternalCacheDiskCacheFactory(context);
    }

    @Override
    public DiskCache build() {
        return factory.build();
    }
}
