/*
 * Takes an AutoParallaxImageView at construction. The overridden a wraps the bitmap it receives in
 * a BitmapDrawable built with d's resources, then sets it as d's image drawable.
 */
package cn.talnerex.moment.view.im;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.talnerex.moment.widget.AutoParallaxImageView;

class ParallaxImageTarget extends com.bumptech.glide.g.b.l<AutoParallaxImageView, Bitmap> {
    final PictureViewPagerAdapter owner;

    ParallaxImageTarget(PictureViewPagerAdapter owner, AutoParallaxImageView view) {
        super(view);
        this.owner = owner;
    }

    @Override public void a(Bitmap resource, com.bumptech.glide.g.a.d_2<? super Bitmap> transition) {
        d.setImageDrawable(new BitmapDrawable(d.getResources(), resource));
    }
}
