// Stand-in: the shortened name com.bumptech.glide.load.b.b.c_2 for com.bumptech.glide.load.engine.cache.DiskCache.Writer (glide 3.7.0); Glide's write(File) reaches a(File).
package com.bumptech.glide.load.b.b;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public interface c_2 extends DiskCache.Writer {
    boolean a(File file);

    @Override
    default boolean write(File file) {
        return a(file);
    }
}
