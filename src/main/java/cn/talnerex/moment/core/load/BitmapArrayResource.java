/*
 * Wraps an array of frames as a single loader resource. The frames are returned as they stand, the
 * byte size is summed frame by frame, and releasing swaps in an empty array.
 */
package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.y;

class BitmapArrayResource implements y<Bitmap[]> {
    private Bitmap[] frames;

    @Override public Bitmap[] d() {
        return getFrames();
    }

    /**
     * A null array gives back null rather than a wrapper, so a decoder that found no frames
     * returns no resource at all.
     */
    public static BitmapArrayResource of(Bitmap[] frames) {
        if (frames == null) return null;
        return new BitmapArrayResource(frames);
    }

    private BitmapArrayResource(Bitmap[] frames) {
        this.frames = frames;
    }

    public Bitmap[] getFrames() {
        return frames;
    }

    @Override public int b() {
        int size = 0;
        for (Bitmap frame : frames) {
            size += com.bumptech.glide.i.h_2.a(frame);
        }
        return size;
    }

    @Override public void c() {
        // An empty array rather than null means a later call to b() sums nothing and returns zero
        // instead of failing.
        frames = new Bitmap[0];
    }
}
