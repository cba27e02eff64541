/*
 * Glide target that shows avatar bitmaps as circular drawables in an ImageView, normally fading in
 * from whatever was shown before. When the fade reports completion, AvatarImageCallback calls
 * applyIfCurrent, which replaces the two-layer fade with the bare circle.
 */
package cn.talnerex.moment.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;

import cn.talnerex.moment.ui.drawable.BlankDrawable;
import cn.talnerex.moment.drawable.CircleDrawable;
import cn.talnerex.moment.drawable.CrossFadeDrawable;

public class AvatarImageTarget extends ImageViewTarget<Bitmap> {
    public AvatarImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // When the passed animation is the very object this call returns, the circle is set at
        // once with no fade.
        if (com.bumptech.glide.g.a.g_2.b() == glideAnimation) {
            setDrawable(new CircleDrawable(resource));
        } else {
            setResource(resource);
        }
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        final Drawable image;
        {
            final CircleDrawable circleDrawable;
            {
                circleDrawable = new CircleDrawable(bitmap);
                Drawable old = getCurrentDrawable();
                if (old == null) {
                    // With nothing shown yet, a BlankDrawable gives the fade a start layer.
                    old = new BlankDrawable();
                }
                image = old;
            }
            final CrossFadeDrawable transition = new CrossFadeDrawable(new Drawable[]{image, circleDrawable});
            transition.setTransitionListener(AvatarImageCallback.create(this, transition, circleDrawable));
            // The fade is set on the view before it starts, so when the listener fires
            // applyIfCurrent finds this transition as the current drawable; a newer load shown
            // meanwhile is left alone.
            setDrawable(transition);
            transition.startTransition(200);
        }
    }

    // Shows the final drawable only if the transition is still the one displayed
    void applyIfCurrent(CrossFadeDrawable transition, CircleDrawable circleDrawable) {
        Drawable current = getCurrentDrawable();
        if (current == transition) {
            setDrawable(circleDrawable);
        }
    }
}
