package cn.talnerex.moment.widget.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Mosaic painting over the image editor's picture. While enabled, a finger drawn over the layer
 * turns the picture into blocks along its path; the layer shows only those blocks, laid over the
 * picture as it is shown below (centre-cropped to the layer). getEditedBitmap gives the picture with
 * the blocks painted in. The painted places are kept when a picture of the same size replaces the
 * current one (another filter of the same picture).
 */
public class MosaicLayer extends View {

    private static final float BRUSH_RADIUS_DP = 16f;

    private final Matrix drawMatrix = new Matrix();
    private final Matrix touchMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final float[] point = new float[2];

    private Bitmap bitmap;
    private int[] picturePixels;
    private int[] mosaicPixels;
    private boolean[] painted;
    private Bitmap overlay;
    private float lastX = -1;
    private float lastY = -1;

    public MosaicLayer(Context context) {
        this(context, null);
    }

    public MosaicLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the picture to paint on. A null picture clears the layer.
     */
    public void setBitmap(Bitmap bitmap) {
        boolean sameSize = this.bitmap != null && bitmap != null
                && this.bitmap.getWidth() == bitmap.getWidth() && this.bitmap.getHeight() == bitmap.getHeight();
        this.bitmap = bitmap;
        if (bitmap == null) {
            picturePixels = null;
            mosaicPixels = null;
            painted = null;
            overlay = null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            picturePixels = new int[width * height];
            bitmap.getPixels(picturePixels, 0, width, 0, 0, width, height);
            mosaicPixels = pixelate(picturePixels, width, height, Math.max(4, Math.max(width, height) / 40));
            if (!sameSize) {
                painted = new boolean[width * height];
            }
            overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            updateOverlay(0, 0, width, height);
        }
        updateMatrix();
        invalidate();
    }

    /**
     * The picture with the painted blocks in it, or null when there is no picture.
     */
    public Bitmap getEditedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int[] pixels = picturePixels.clone();
        for (int i = 0; i < pixels.length; i++) {
            if (painted[i]) {
                pixels[i] = mosaicPixels[i];
            }
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (overlay != null) {
            canvas.drawBitmap(overlay, drawMatrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmap == null) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        touchMatrix.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = point[0];
                lastY = point[1];
                paintLine(point[0], point[1], point[0], point[1]);
                return true;
            case MotionEvent.ACTION_MOVE:
                paintLine(lastX, lastY, point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                return true;
            default:
                return true;
        }
    }

    // Centre-crop of the picture into the layer, and its inverse for touches.
    private void updateMatrix() {
        drawMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            drawMatrix.setScale(scale, scale);
            drawMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                    (getHeight() - bitmap.getHeight() * scale) / 2f);
        }
        drawMatrix.invert(touchMatrix);
    }

    // Paints discs along the segment (picture coordinates) and shows the blocks under them.
    private void paintLine(float x0, float y0, float x1, float y1) {
        float scale = drawMatrix.mapRadius(1f);
        float radius = BRUSH_RADIUS_DP * getResources().getDisplayMetrics().density / (scale > 0 ? scale : 1f);
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / Math.max(1f, radius / 2)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = width, top = height, right = 0, bottom = 0;
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            int l = Math.max(0, (int) (cx - radius));
            int t = Math.max(0, (int) (cy - radius));
            int r = Math.min(width - 1, (int) (cx + radius));
            int b = Math.min(height - 1, (int) (cy + radius));
            for (int y = t; y <= b; y++) {
                for (int x = l; x <= r; x++) {
                    float dx = x + 0.5f - cx;
                    float dy = y + 0.5f - cy;
                    if (dx * dx + dy * dy <= radius * radius) {
                        painted[y * width + x] = true;
                    }
                }
            }
            if (l <= r && t <= b) {
                left = Math.min(left, l);
                top = Math.min(top, t);
                right = Math.max(right, r + 1);
                bottom = Math.max(bottom, b + 1);
            }
        }
        if (left < right && top < bottom) {
            updateOverlay(left, top, right, bottom);
            invalidate();
        }
    }

    // Copies the painted blocks of the rectangle into the overlay; the rest stays transparent.
    private void updateOverlay(int left, int top, int right, int bottom) {
        int width = bitmap.getWidth();
        int w = right - left;
        int h = bottom - top;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (top + y) * width + left + x;
                pixels[y * w + x] = painted[i] ? mosaicPixels[i] : 0;
            }
        }
        overlay.setPixels(pixels, 0, w, left, top, w, h);
    }

    // Each block of block x block pixels takes the average colour of the block.
    private static int[] pixelate(int[] pixels, int width, int height, int block) {
        int[] result = new int[pixels.length];
        for (int by = 0; by < height; by += block) {
            for (int bx = 0; bx < width; bx += block) {
                int ey = Math.min(height, by + block);
                int ex = Math.min(width, bx + block);
                long a = 0, r = 0, g = 0, b = 0;
                int n = (ey - by) * (ex - bx);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int c = pixels[y * width + x];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                }
                int color = (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n));
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        result[y * width + x] = color;
                    }
                }
            }
        }
        return result;
    }
}
