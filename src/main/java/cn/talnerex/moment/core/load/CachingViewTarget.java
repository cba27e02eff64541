/*
 * A view target that, once frames arrive, stores them in MJpegLoader's shared frame cache under
 * the request URL, hides the progress bar, and then shows them through the parent target.
 */
package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import cn.talnerex.moment.widget.MJpegImageView;

final class CachingViewTarget extends MJpegViewTarget {

    /**
     * Delay saved with the cache entry; MJpegLoader passes the same value it uses as the frame
     * delay.
     */
    final int cacheDelay;
    final String cacheKey;
    final ProgressBar progressBar;

    CachingViewTarget(MJpegImageView view, int frameDelay, int cacheDelay, String cacheKey, ProgressBar progressBar) {
        super(view, frameDelay);
        this.cacheDelay = cacheDelay;
        this.cacheKey = cacheKey;
        this.progressBar = progressBar;
    }

    @Override public void a(Bitmap[] resource, com.bumptech.glide.g.a.d_2<? super Bitmap[]> glideAnimation) {
        // Because the entry is cached before the frames are shown, a later load of the same URL
        // finds it and skips the request.
        FrameCacheEntry entry = new FrameCacheEntry(resource, cacheDelay);
        MJpegLoader.frameCache.put(cacheKey, entry);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.a(resource, glideAnimation);
    }
}
