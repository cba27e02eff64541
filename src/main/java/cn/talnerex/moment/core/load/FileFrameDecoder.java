/*
 * Decodes a cached zip archive back into a frame array. Each entry is decoded as a bitmap in
 * archive order, and entries that fail to decode are skipped. An archive with no usable frames
 * yields a null resource. This reads the layout that BitmapZipEncoder writes.
 */
package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.talnerex.moment.util.io.StreamScope;

import com.bumptech.glide.load.b.y;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

class FileFrameDecoder implements com.bumptech.glide.load.e_2<File, Bitmap[]> {

    public static final FileFrameDecoder INSTANCE = new FileFrameDecoder();

    private FileFrameDecoder() {}

    @Override public y<Bitmap[]> a(File source, int width, int height) throws FileNotFoundException {
        long startTime = System.currentTimeMillis();
        StreamScope scope = StreamScope.create();

        // Both streams are tracked so the finally block closes them together. Opening the file can
        // throw FileNotFoundException before the scope holds anything.
        FileInputStream fis = scope.track(new FileInputStream(source));
        ZipInputStream zis = scope.track(new ZipInputStream(fis));

        List<Bitmap> frames = new ArrayList<>();
        try {
            while (zis.getNextEntry() != null) {
                // The zip stream reports end of data at each entry boundary, so decodeStream reads
                // only the current entry.
                Bitmap frame = BitmapFactory.decodeStream(zis);
                if (frame != null) {
                    frames.add(frame);
                }
                zis.closeEntry();

            }
        } catch (IOException e) {
            // IOExceptions are rethrown through scope.wrap, since the method declares only
            // FileNotFoundException.
            throw scope.wrap(e);
        } finally {
            scope.close();
        }

        Bitmap[] frameArray = null;
        // An empty list leaves the array null, so BitmapArrayResource.of returns null when no
        // entry decoded.
        if (!frames.isEmpty()) {
            frameArray = new Bitmap[frames.size()];
            frames.toArray(frameArray);
        }
        return BitmapArrayResource.of(frameArray);
    }

    @Override public String a() {
        return "";
    }
}
