// Stand-in: the shortened name com.bumptech.glide.g.b.g_2 for com.bumptech.glide.request.target.SimpleTarget (glide 3.7.0); Glide's onResourceReady reaches a(..).
package com.bumptech.glide.g.b;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class g_2<Z> extends SimpleTarget<Z> {
    public g_2() {
        super();
    }

    public g_2(int width, int height) {
        super(width, height);
    }

    public abstract void a(Z resource, com.bumptech.glide.g.a.d_2<? super Z> animation);

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        a(resource, com.bumptech.glide.g.a.d_2.of(animation));
    }
}
