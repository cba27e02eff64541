// Stand-in: the shortened name com.bumptech.glide.g.a.e_2 for com.bumptech.glide.request.animation.GlideAnimation.ViewAdapter (glide 3.7.0); Glide's calls reach the short-named methods.
package com.bumptech.glide.g.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface e_2 extends GlideAnimation.ViewAdapter {
    Drawable a();

    void a_(Drawable drawable);

    @Override
    default Drawable getCurrentDrawable() {
        return a();
    }

    @Override
    default void setDrawable(Drawable drawable) {
        a_(drawable);
    }
}
