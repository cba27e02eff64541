// Stand-in: the shortened name com.bumptech.glide.load.b.b.o for com.bumptech.glide.load.engine.cache.MemoryCache (glide 3.7.0); a type name only.
package com.bumptech.glide.load.b.b;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public interface o extends MemoryCache {
}
