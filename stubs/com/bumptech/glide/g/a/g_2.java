// Stand-in: the shortened name com.bumptech.glide.g.a.g_2 for com.bumptech.glide.request.animation.NoAnimation (glide 3.7.0); b() hands on to NoAnimation.get().
package com.bumptech.glide.g.a;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.NoAnimation;

public class g_2<R> extends NoAnimation<R> {
    public static <R> GlideAnimation<R> b() {
        return NoAnimation.get();
    }
}
