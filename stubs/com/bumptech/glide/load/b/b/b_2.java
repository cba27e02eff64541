// Stand-in: the shortened name com.bumptech.glide.load.b.b.b_2 for com.bumptech.glide.load.engine.cache.DiskCache.Factory (glide 3.7.0); a() hands on to build().
package com.bumptech.glide.load.b.b;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface b_2 extends DiskCache.Factory {
    default a_2 a() {
        return a_2.of(build());
    }
}
