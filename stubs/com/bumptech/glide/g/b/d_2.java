// Stand-in: the shortened name com.bumptech.glide.g.b.d_2 for com.bumptech.glide.request.target.GlideDrawableImageViewTarget (glide 3.7.0); Glide's onResourceReady reaches a(..), whose default hands on to the real one.
package com.bumptech.glide.g.b;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class d_2 extends GlideDrawableImageViewTarget {
    public d_2(ImageView view) {
        super(view);
    }

    public void a(GlideDrawable resource, com.bumptech.glide.g.a.d_2<? super GlideDrawable> animation) {
        super.onResourceReady(resource, animation);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        a(resource, com.bumptech.glide.g.a.d_2.of(animation));
    }
}
