/*
 * Writes a frame array as a zip archive with one entry per frame, each holding that frame
 * compressed as WebP at quality 70. FileFrameDecoder reads entries back in archive order, so the
 * two must change together.
 */
package cn.talnerex.moment.core.load;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.y;

import cn.talnerex.moment.util.io.StreamScope;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BitmapZipEncoder implements com.bumptech.glide.load.f_2<Bitmap[]> {

    /**
     * The encoder keeps no state, so this one shared instance serves every request.
     */
    public static final BitmapZipEncoder INSTANCE = new BitmapZipEncoder();

    private BitmapZipEncoder() {}

    @Override public boolean a(y<Bitmap[]> data, OutputStream os) {
        Bitmap[] bitmaps = data.d();

        boolean success = true;

        // Tracking the zip stream with the scope lets the finally block hand it to release()
        // whether the loop finishes or throws.
        StreamScope scope = StreamScope.create();
        ZipOutputStream zos = scope.track(new ZipOutputStream(new BufferedOutputStream(os)));
        try {
            for (int i = 0; i < bitmaps.length; i++) {
                // Entry names are the decimal frame index, e.g. "0", "1", "2", so archive order
                // matches array order.
                zos.putNextEntry(new ZipEntry(i + ""));
                bitmaps[i].compress(Bitmap.CompressFormat.WEBP, 70, zos);
                zos.flush();
                zos.closeEntry();
            }
            zos.setComment("I feel like I forgot to shoot something...");
        } catch (IOException e) {
            // A write failure makes the method return false instead of throwing.
            success = false;
        } finally {
            scope.release();
        }
        return success;
    }

    @Override public String a() {
        return getClass().getCanonicalName();
    }
}
