/*
 * Receives the editor's Bitmap at the given width and height and stores it as the activity's base
 * bitmap. It caches the bitmap under the first filter, then builds the editor.
 */
package cn.talnerex.moment.activity.media;

import android.graphics.Bitmap;

class ImageEditorBitmapTarget extends com.bumptech.glide.g.b.g_2<Bitmap> {
    final ImageEditorActivity activity;

    ImageEditorBitmapTarget(ImageEditorActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void a(Bitmap resource, com.bumptech.glide.g.a.d_2<? super Bitmap> animation) {
        activity.bitmap = resource;
        // Caching under filters[0] means bindPage finds a hit for page 0 and shows it without
        // running a filter.
        activity.filterCache.put(activity.filters[0], activity.bitmap);
        activity.setupEditor();
    }
}
