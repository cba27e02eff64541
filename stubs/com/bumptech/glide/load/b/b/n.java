// Stand-in: the shortened name com.bumptech.glide.load.b.b.n for com.bumptech.glide.load.engine.cache.LruResourceCache (glide 3.7.0).
package com.bumptech.glide.load.b.b;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class n extends LruResourceCache implements o {
    public n(int size) {
        super(size);
    }
}
