// Stand-in: the shortened name com.bumptech.glide.load.resource.bitmap.x for com.bumptech.glide.load.resource.bitmap.TransformationUtils (glide 3.7.0); a(..) hands on to centerCrop.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class x {
    private x() {}

    public static Bitmap a(Bitmap recycled, Bitmap toCrop, int width, int height) {
        return TransformationUtils.centerCrop(recycled, toCrop, width, height);
    }
}
