// Stand-in: the shortened name com.bumptech.glide.load.e_2 for com.bumptech.glide.load.ResourceDecoder (glide 3.7.0); Glide's decode/getId reach the short-named methods.
package com.bumptech.glide.load;

import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface e_2<T, Z> extends ResourceDecoder<T, Z> {
    y<Z> a(T source, int width, int height) throws IOException;

    String a();

    @Override
    default Resource<Z> decode(T source, int width, int height) throws IOException {
        return a(source, width, height);
    }

    @Override
    default String getId() {
        return a();
    }
}
