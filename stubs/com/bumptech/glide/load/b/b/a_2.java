// Stand-in: the shortened name com.bumptech.glide.load.b.b.a_2 for com.bumptech.glide.load.engine.cache.DiskCache (glide 3.7.0); of() wraps a built cache, each member hands on to it.
package com.bumptech.glide.load.b.b;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public interface a_2 extends DiskCache {

    static a_2 of(final DiskCache cache) {
        if (cache == null || cache instanceof a_2) {
            return (a_2) cache;
        }
        return new a_2() {
            @Override public File get(Key key) {
                return cache.get(key);
            }

            @Override public void put(Key key, DiskCache.Writer writer) {
                cache.put(key, writer);
            }

            @Override public void delete(Key key) {
                cache.delete(key);
            }

            @Override public void clear() {
                cache.clear();
            }
        };
    }
}
