// Stand-in: the shortened name com.bumptech.glide.load.b.y for com.bumptech.glide.load.engine.Resource (glide 3.7.0); Glide's calls reach d()/b()/c(), and of() wraps a resource Glide hands in.
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.Resource;

public interface y<Z> extends Resource<Z> {
    Z d();

    int b();

    void c();

    @Override
    default Z get() {
        return d();
    }

    @Override
    default int getSize() {
        return b();
    }

    @Override
    default void recycle() {
        c();
    }

    @SuppressWarnings("unchecked")
    static <Z> y<Z> of(final Resource<Z> resource) {
        if (resource == null || resource instanceof y) {
            return (y<Z>) resource;
        }
        return new y<Z>() {
            @Override public Z d() {
                return resource.get();
            }

            @Override public int b() {
                return resource.getSize();
            }

            @Override public void c() {
                resource.recycle();
            }
        };
    }
}
