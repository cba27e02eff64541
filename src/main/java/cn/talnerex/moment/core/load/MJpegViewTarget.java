/*
 * A view target that sets a delivered frame array on an MJpegImageView with a fixed delay, then
 * runs the supplied animation, if there is one, against itself.
 */
package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.talnerex.moment.widget.MJpegImageView;

public class MJpegViewTarget extends com.bumptech.glide.g.b.l<MJpegImageView, Bitmap[]> implements com.bumptech.glide.g.a.e_2 {

    private int frameDelay;

    public MJpegViewTarget(MJpegImageView view, int frameDelay) {
        super(view);
        this.frameDelay = frameDelay;
    }

    @Override public void a(Bitmap[] resource, com.bumptech.glide.g.a.d_2<? super Bitmap[]> glideAnimation) {
        d.setFrames(resource, frameDelay);
        if (glideAnimation != null) {
            // The target passes itself as the second argument, using the interface it also
            // implements.
            glideAnimation.a(resource, this);
        }
    }

    /**
     * Both drawable hooks are inert: the setter ignores its argument and a() reports null.
     */
    @Override public void a_(Drawable placeholder) {
    }

    @Override public Drawable a() {
        return null;
    }
}
