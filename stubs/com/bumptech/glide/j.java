// Stand-in: the shortened name com.bumptech.glide.j for com.bumptech.glide.GlideBuilder (glide 3.7.0); wraps the builder Glide hands to a module, each member hands on to it.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import java.util.concurrent.ExecutorService;

public final class j {
    public final GlideBuilder builder;

    public j(GlideBuilder builder) {
        this.builder = builder;
    }

    public j a(MemoryCache memoryCache) {
        builder.setMemoryCache(memoryCache);
        return this;
    }

    public j a(DiskCache.Factory diskCacheFactory) {
        builder.setDiskCache(diskCacheFactory);
        return this;
    }

    public j a(ExecutorService service) {
        builder.setResizeService(service);
        return this;
    }

    public j b(ExecutorService service) {
        builder.setDiskCacheService(service);
        return this;
    }
}
