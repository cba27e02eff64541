/*
 * Receives a loaded Bitmap for an AutoParallaxImageView and, only while reference.get() still
 * yields a MessageActivityBackup, wraps the bitmap in a BlurDrawable rendered by that activity's
 * blurHelper. It then applies activity.blurRadius to backup's blurHelper and hands the drawable to
 * d.setImageDrawable.
 */
package cn.talnerex.moment.activity.message;

import android.graphics.Bitmap;

import cn.talnerex.moment.drawable.BlurDrawable;
import cn.talnerex.moment.widget.AutoParallaxImageView;

import java.lang.ref.Reference;

class BackupAvatarTarget extends com.bumptech.glide.g.b.l<AutoParallaxImageView, Bitmap> {
    final MessageActivityBackup backup;
    final Reference reference;

    BackupAvatarTarget(MessageActivityBackup backup, AutoParallaxImageView view, Reference reference) {
        super(view);
        this.backup = backup;
        this.reference = reference;
    }

    @Override
    public void a(Bitmap resource, com.bumptech.glide.g.a.d_2<? super Bitmap> glideAnimation) {
        // A null bitmap leaves everything unchanged.
        if (resource != null) {
            // Skip when the activity has already been collected
            MessageActivityBackup activity = (MessageActivityBackup) reference.get();
            if (activity != null) {
                BlurDrawable drawable = new BlurDrawable(resource);
                drawable.setRenderer(activity.blurHelper);
                backup.blurHelper.setRadius(activity.blurRadius, true);
                d.setImageDrawable(drawable);
            }
        }

    }
}
