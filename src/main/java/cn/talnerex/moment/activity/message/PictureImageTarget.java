/*
 * Target bound to a PictureViewActivity image view. When a GlideDrawable arrives, it hides the
 * activity's progress bar and then passes the resource and the animation on to super.a.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;
import android.widget.ImageView;

class PictureImageTarget extends com.bumptech.glide.g.b.d_2 {
    final PictureViewActivity activity;

    PictureImageTarget(PictureViewActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void a(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.g.a.d_2<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        activity.mProgressBar.setVisibility(View.GONE);
        super.a(resource, glideAnimation);
    }
}
