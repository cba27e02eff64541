// Stand-in: the shortened name com.bumptech.glide.load.a.c_2 for com.bumptech.glide.load.data.DataFetcher (glide 3.7.0); a type name only.
package com.bumptech.glide.load.a;

import com.bumptech.glide.load.data.DataFetcher;

public interface c_2<T> extends DataFetcher<T> {
}
