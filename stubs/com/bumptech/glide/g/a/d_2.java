// Stand-in: the shortened name com.bumptech.glide.g.a.d_2 for com.bumptech.glide.request.animation.GlideAnimation (glide 3.7.0); of() wraps the animation Glide passes in.
package com.bumptech.glide.g.a;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface d_2<R> extends GlideAnimation<R> {

    default boolean a(R current, GlideAnimation.ViewAdapter adapter) {
        return animate(current, adapter);
    }

    @SuppressWarnings("unchecked")
    static <R> d_2<R> of(GlideAnimation<R> animation) {
        if (animation == null || animation instanceof d_2) {
            return (d_2<R>) animation;
        }
        return animation::animate;
    }
}
