// Stand-in: the shortened name com.bumptech.glide.load.f_2 for com.bumptech.glide.load.ResourceEncoder (glide 3.7.0); Glide's encode/getId reach the short-named methods.
package com.bumptech.glide.load;

import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.engine.Resource;

import java.io.OutputStream;

public interface f_2<T> extends ResourceEncoder<T> {
    boolean a(y<T> data, OutputStream os);

    String a();

    @Override
    default boolean encode(Resource<T> data, OutputStream os) {
        return a(y.of(data), os);
    }

    @Override
    default String getId() {
        return a();
    }
}
