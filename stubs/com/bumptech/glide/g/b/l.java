// Stand-in: the shortened name com.bumptech.glide.g.b.l for com.bumptech.glide.request.target.ViewTarget (glide 3.7.0); d is the view, and Glide's onResourceReady reaches a(..).
package com.bumptech.glide.g.b;

import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public abstract class l<V extends View, Z> extends ViewTarget<V, Z> {
    protected final V d;

    public l(V view) {
        super(view);
        this.d = view;
    }

    public abstract void a(Z resource, com.bumptech.glide.g.a.d_2<? super Z> animation);

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        a(resource, com.bumptech.glide.g.a.d_2.of(animation));
    }
}
