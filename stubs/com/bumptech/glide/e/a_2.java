// Stand-in: the shortened name com.bumptech.glide.e.a_2 for com.bumptech.glide.module.GlideModule (glide 3.7.0); Glide's calls reach the short-named methods.
package com.bumptech.glide.e;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

public interface a_2 extends GlideModule {
    void a(Context context, com.bumptech.glide.j builder);

    void a(Context context, com.bumptech.glide.h_2 glide);

    @Override
    default void applyOptions(Context context, GlideBuilder builder) {
        a(context, new com.bumptech.glide.j(builder));
    }

    @Override
    default void registerComponents(Context context, Glide glide) {
        a(context, new com.bumptech.glide.h_2(glide));
    }
}
