package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;

/**
 * Pairs a frame array with the delay to replay it at, as stored in the frame cache.
 */
class FrameCacheEntry {
    Bitmap[] frames;
    int delay;

    FrameCacheEntry(Bitmap[] frames, int delay) {
        this.frames = frames;
        this.delay = delay;
    }
}
