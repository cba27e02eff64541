/*
 * Decodes a fetched video stream into between one and fifteen frames taken around its midpoint.
 * The stream is copied to a temp file so the metadata retriever can read it by path. The duration
 * sets a frame count at 15 per second, a window of at most 15 frames centred on the middle is
 * sampled, and frames larger than the requested size are resized.
 */
package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.util.io.FileCopier;

import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.resource.bitmap.x;

import java.io.File;
import java.io.IOException;

public class VideoFrameDecoder implements com.bumptech.glide.load.e_2<com.bumptech.glide.load.model.ImageVideoWrapper, Bitmap[]> {
    public static final VideoFrameDecoder INSTANCE = new VideoFrameDecoder();

    private VideoFrameDecoder() {}

    @Override public y<Bitmap[]> a(com.bumptech.glide.load.model.ImageVideoWrapper source, int width, int height) throws IOException {
        File file = AppDirs.newFile(StorageDir.TEMP);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            FileCopier.copy(source.getStream(), file);

            mmr.setDataSource(file.getPath());

            // A missing duration makes parseLong throw NumberFormatException; the finally block
            // still releases the retriever and deletes the file.
            long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            float SAMPLE_RATE = 15.0f;
            int MAX_FRAMES = 15;

            // For example, a 4000 ms clip gives 60 target frames and centre 30, so startFrame is
            // 23 and endFrame is 37.
            int targetFrames = (int) (duration / 1000.0f * SAMPLE_RATE);
            int centerFrame = targetFrames / 2;

            int startFrame = Math.max(0, centerFrame - MAX_FRAMES / 2);
            int endFrame = Math.min(targetFrames, centerFrame + MAX_FRAMES / 2);

            // The +1 makes the range inclusive, so the 4000 ms clip yields 15 frames. A 500 ms
            // clip yields 8 frames (0 to 7), and a zero-length clip still gets one frame, at time
            // 0.
            Bitmap[] frames = new Bitmap[endFrame - startFrame + 1];

            for (int i = 0; i < frames.length; i++) {
                // frame time in microseconds, one frame every 1/15 s
                final Bitmap frame = mmr.getFrameAtTime((startFrame+i) * 66666);
                // A frame wider or taller than the requested size goes through x.a with the target
                // size; a frame that already fits is kept as decoded.
                if (width < frame.getWidth() || height < frame.getHeight()) {
                    Bitmap resized = x.a(null, frame, width, height);
                    if(resized != frames[i]) {
                        frame.recycle();
                    }
                    frames[i] = resized;
                }
                else {
                    frames[i] = frame;
                }
            }

            return BitmapArrayResource.of(frames);
        } finally {
            // The retriever and temp file are released once decoding ends, whether or not every
            // frame was taken.
            mmr.release();
            file.delete();
        }
    }

    @Override public String a() {
        return "";
    }
}
