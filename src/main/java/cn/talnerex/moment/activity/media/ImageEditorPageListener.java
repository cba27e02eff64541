/*
 * On each page selection, sets the mosaic layer to the cached bitmap for that page's filter; on a
 * cache miss, the layer keeps its current bitmap.
 */
package cn.talnerex.moment.activity.media;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;

class ImageEditorPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageEditorActivity activity;

    ImageEditorPageListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Bitmap bitmap = activity.filterCache.get(activity.filters[position]);
        if (bitmap != null) activity.mMosaicLayer.setBitmap(bitmap);
    }
}
