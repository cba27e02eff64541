// Stand-in: the shortened name com.bumptech.glide.load.c.b.g_2 for com.bumptech.glide.load.model.stream.StreamModelLoader (glide 3.7.0); Glide's getResourceFetcher reaches a(..).
package com.bumptech.glide.load.c.b;

import com.bumptech.glide.load.a.c_2;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public interface g_2<T> extends StreamModelLoader<T> {
    c_2<InputStream> a(T model, int width, int height);

    @Override
    default DataFetcher<InputStream> getResourceFetcher(T model, int width, int height) {
        return a(model, width, height);
    }
}
