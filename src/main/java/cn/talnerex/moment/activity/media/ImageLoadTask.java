/*
 * Mutable record for one filter job: input bitmap, filter, page position and output bitmap.
 */
package cn.talnerex.moment.activity.media;

import android.graphics.Bitmap;

import cn.talnerex.moment.video.effect.filter.ImageFilter;

class ImageLoadTask {

    Bitmap sourceBitmap;
    Bitmap resultBitmap;
    ImageFilter imageSource;
    int position;
}
