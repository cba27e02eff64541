/*
 * Static bitmap helpers for resizing and cropping through a Canvas and Matrix, a one-shot
 * RenderScript blur, compressing to a timestamped temp file, and inserting a PNG into the shared
 * Pictures gallery through MediaStore. scaleBitmap builds a scale matrix, passes it to
 * cropAndTransform and reuses one cached Matrix across calls. The file and gallery writes are
 * wrapped in c_2 values through BitmapSaveAction and GalleryInsertFunc, which call back into
 * compressBitmap and insertIntoGallery.
 */
package cn.talnerex.moment.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.StorageDir;
import cn.talnerex.moment.util.Pair;

import f.c_2;
import f.l;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {

    /**
     * A single spare Matrix, taken and returned under a lock on Bitmap.class so two threads never
     * hold the same instance. A thread that finds it taken allocates its own.
     */
    private static volatile Matrix matrixCache = null;

    /**
     * Scales to exactly width by height, without keeping the aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap src, int width, int height, Bitmap.Config config, boolean bilinear) {
        return scaleBitmap(src, null, width, height, config, bilinear);
    }

    public static Bitmap scaleBitmap(Bitmap src, Bitmap dest, int width, int height, Bitmap.Config config, boolean bilinear) {
        Bitmap result = null;
        Matrix matrix = null;
        // Taking the matrix clears the field, so this call owns it until it is returned.
        synchronized (Bitmap.class) {
            if (matrixCache != null) {
                matrix = matrixCache;
                matrixCache = null;
            }
        }
        if (matrix == null) {
            matrix = new Matrix();
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // Example: 1000x600 scaled to 100x60 gives sX = sY = 0.1. A target width or height of zero
        // yields a zero-size bitmap, which Bitmap.createBitmap rejects.
        float sX = (float) width / (float) srcWidth;
        float sY = (float) height / (float) srcHeight;
        matrix.setScale(sX, sY);
        result = cropAndTransform(src, dest, 0, 0,srcWidth, srcHeight, config, matrix, bilinear);

        // Returns the matrix for reuse unless another thread has already put one back.
        synchronized (Bitmap.class) {
            if (matrixCache == null) {
                matrixCache = matrix;
            }
        }

        return result;
    }

    public static Bitmap cropAndTransform(Bitmap src, Bitmap dest, int x, int y, int width, int height,
                                 Bitmap.Config opt, Matrix m, boolean bilinear) {

        // Rejects negative offsets, non-positive sizes and regions reaching past the source's
        // edges with IllegalArgumentException.
        checkOffset(x, y);
        checkSize(width, height);
        if (x + width > src.getWidth()) {
            throw new IllegalArgumentException("x + width must be <= bitmap.width()");
        }
        if (y + height > src.getHeight()) {
            throw new IllegalArgumentException("y + height must be <= bitmap.height()");
        }

        // An immutable source with the full region and no transform is returned as is, so callers
        // can't assume they get a new bitmap.
        if (!src.isMutable() && x == 0 && y == 0
                && width == src.getWidth()
                && height == src.getHeight()
                && (m == null || m.isIdentity())) {
            return src;
        }

        Canvas canvas = new Canvas();
        Rect srcR = new Rect(x, y, x + width, y + height);
        RectF dstR = new RectF(0, 0, width, height);

        // With no requested config, keeps RGB_565 and ALPHA_8 and maps every other source config
        // to ARGB_8888.
        Bitmap.Config newConfig = opt;
        Bitmap.Config config = src.getConfig();
        if (opt == null && config != null) {
            switch (config) {
                case RGB_565:
                    newConfig = Bitmap.Config.RGB_565;
                    break;
                case ALPHA_8:
                    newConfig = Bitmap.Config.ALPHA_8;
                    break;
                default:
                    newConfig = Bitmap.Config.ARGB_8888;
                    break;
            }
        }

        Paint paint;
        if (m == null || m.isIdentity()) {
            paint = null;
            if (dest == null) {
                dest = Bitmap.createBitmap(width, height, newConfig);
            }
        } else {
            // A rotation or skew turns the rectangle into a non-rectangle. The result then needs
            // an alpha channel (ARGB_8888) and anti-aliased edges.
            final boolean transformed = !m.rectStaysRect();

            RectF deviceR = new RectF();
            // The output size is the bounding box of the transformed region. Scaling 1000x600 by
            // 0.1 gives 100x60, and rotating 200x100 by 90 degrees gives 100x200.
            m.mapRect(deviceR, dstR);

            int neww = Math.round(deviceR.width());
            int newh = Math.round(deviceR.height());
            // A supplied dest is drawn into without resizing, so any part beyond its size is cut
            // off.
            if (dest == null) {
                dest = Bitmap.createBitmap(neww, newh, transformed ? Bitmap.Config.ARGB_8888 : newConfig);
            }

            // Shifts the canvas so the bounding box starts at 0,0, because with a rotation or
            // negative scale deviceR.left and top are negative.
            canvas.translate(-deviceR.left, -deviceR.top);
            canvas.concat(m);

            paint = new Paint();
            paint.setFilterBitmap(bilinear);
            if (transformed) {
                paint.setAntiAlias(true);
            }
        }

        // Copies density and the alpha flag so the result displays at the same scale and keeps
        // transparency.
        dest.setDensity(src.getDensity());
        dest.setHasAlpha(src.hasAlpha());

        canvas.setBitmap(dest);
        canvas.drawBitmap(src, srcR, dstR, paint);
        // Detaches the bitmap so the short-lived canvas holds no reference to it.
        canvas.setBitmap(null);

        return dest;
    }

    private static void checkOffset(int x, int y) {
        if (x < 0) {
            throw new IllegalArgumentException("x must be >= 0");
        }
        if (y < 0) {
            throw new IllegalArgumentException("y must be >= 0");
        }
    }

    private static void checkSize(int width, int height) {
        if (width <= 0) {
            throw new IllegalArgumentException("width must be > 0");
        }
        if (height <= 0) {
            throw new IllegalArgumentException("height must be > 0");
        }
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, Bitmap blurredBitmap, float blurRadius) {
        // Creates and destroys a full RenderScript context on every call; BlurRenderer keeps its
        // own context for repeated blurs instead.
        RenderScript mRenderScript = RenderScript.create(context);
        ScriptIntrinsicBlur mIntrinsicBlur = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));
        Allocation mBlurInputAllocation = Allocation.createFromBitmap(mRenderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation mBlurOutputAllocation = Allocation.createTyped(mRenderScript, mBlurInputAllocation.getType());
        mIntrinsicBlur.setInput(mBlurInputAllocation);
        mIntrinsicBlur.setRadius(blurRadius);
        mIntrinsicBlur.forEach(mBlurOutputAllocation);

        // Without a target bitmap, allocates an ARGB_8888 one of the source size. A supplied
        // target must match the output allocation for copyTo.
        if (blurredBitmap == null) {
            blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        mBlurOutputAllocation.copyTo(blurredBitmap);

        mRenderScript.destroy();
        mIntrinsicBlur.destroy();
        mBlurOutputAllocation.destroy();
        mBlurInputAllocation.destroy();

        return blurredBitmap;
    }

    public static c_2<File> compressBitmapObservable(Bitmap bitmap, Bitmap.CompressFormat format,
                                                     int quality, boolean recycle) {
        // Wraps the arguments in a BitmapSaveAction and passes it to c_2.a. compressBitmap does
        // the saving when that action's a method is called.
        return c_2.a(BitmapSaveAction.create(bitmap, format, quality, recycle));
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Compress bitmap into a temporary file

    static void compressBitmap(final Bitmap bitmap, Bitmap.CompressFormat format, int quality,
                                boolean recycle, l subscriber) {
        // A true result from c() ends the call without any further call on the subscriber.
        if (subscriber.c()) {
            return;
        }
        subscriber.d();

        // A null bitmap is reported through a(Throwable) with a NullPointerException instead of
        // being thrown.
        if (bitmap == null) {
            subscriber.a(new NullPointerException("bitmap = null"));
            return;
        }

        // Save the image or error to subscriber.
        File file = AppDirs.getFile(StorageDir.TEMP, AppDirs.nowTimestamp());
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            subscriber.a(e);
            return;
        }
        try {
            if (bitmap.compress(format, quality, stream)) {
                try {
                    // A flush failure is ignored and the file is still delivered.
                    stream.flush();
                } catch (IOException e) {
                }
                // When recycle is true, the bitmap is recycled only after compress has finished,
                // on success and failure alike.
                if (recycle) {
                    bitmap.recycle();
                }
                subscriber.a(file);
                subscriber.a_();
            } else {
                if (recycle) {
                    bitmap.recycle();
                }
                subscriber.a(new IOException("bitmap compress failed."));
            }
        } finally {
            // Closes the stream on every path once it has been opened, ignoring close errors.
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Save image to gallery

    /**
     * Saves a <var>bitmap</var> into the gallery.
     */
    public static c_2<Uri> saveToGallery(Context context, final Bitmap bitmap) {
        // Uses the application context so the pair doesn't keep whatever context was passed in,
        // then maps the pair through GalleryInsertFunc into insertIntoGallery.
        return c_2.b(new Pair<>(context.getApplicationContext(), bitmap))
                .d(GalleryInsertFunc.instance());
    }

    /**
     * Returns null when the Pictures directory is unavailable, the insert returns no URI or no
     * stream opens. Any exception while writing is rethrown as a RuntimeException.
     */
    static Uri insertIntoGallery(Pair<Context, Bitmap> pair) {
        Uri resultUri = null;
        File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (pictureDir != null) {
            pictureDir.mkdirs();
            final String fileName = AppDirs.nowTimestamp();
            final File file = new File(pictureDir, fileName);
            final long now = System.currentTimeMillis();
            // DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED are in seconds, as
            // MediaStore expects.
            final long nowSec = now / 1000;

            ContentResolver resolver = pair.first.getContentResolver();
            ContentValues values = new ContentValues();
            // The row's DATA path is the timestamp file in Pictures. The image bytes are written
            // through the URI the insert returns, not to that File directly.
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DATE_TAKEN, now);
            values.put(MediaStore.Images.Media.DATE_ADDED, nowSec);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, nowSec);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The WIDTH and HEIGHT columns are set only on API 16 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                values.put(MediaStore.Images.Media.WIDTH, pair.second.getWidth());
                values.put(MediaStore.Images.Media.HEIGHT, pair.second.getHeight());
            }

            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream out = resolver.openOutputStream(uri);
                    if (out != null) {
                        // PNG is lossless, so the quality value of 100 is ignored.
                        pair.second.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        resultUri = uri;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            if (resultUri != null) {
                // Update file size in the database.
                values.clear();
                // The size is read from the DATA file after writing and stored with a second
                // update on the same row.
                values.put(MediaStore.Images.Media.SIZE, file.length());
                resolver.update(resultUri, values, null, null);
            }
        }
        return resultUri;
    }
}
