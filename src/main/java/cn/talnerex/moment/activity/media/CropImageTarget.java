/*
 * Image target bound to the crop activity's ImageView. After the superclass's a has received the
 * loaded GlideDrawable, it calls setupImage, so crop setup waits until the drawable is delivered.
 */
package cn.talnerex.moment.activity.media;

import android.widget.ImageView;

class CropImageTarget extends com.bumptech.glide.g.b.d_2 {
    final CropActivity activity;

    CropImageTarget(CropActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    public void a(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.g.a.d_2<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
        super.a(resource, animation);
        activity.setupImage();
    }
}
