// Stand-in: the shortened name com.bumptech.glide.i.h_2 for com.bumptech.glide.util.Util (glide 3.7.0); a(Bitmap) hands on to Util.getBitmapByteSize.
package com.bumptech.glide.i;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class h_2 {
    private h_2() {}

    public static int a(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
