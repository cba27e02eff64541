// Stand-in: the shortened name h.a.a.a.d_2 for PhotoView's PhotoViewAttacher (not served): a small attacher that lays the drawable out in an ImageView
// by the chosen scale type through the image matrix, and lets the user pinch-zoom (between the minimum and maximum scale) and drag it, keeping the
// view covered where the image is large enough. Only the members CropActivity calls.
package h.a.a.a;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class d_2 implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float minScale = 1.0f;
    private float maxScale = 3.0f;
    private float lastTouchX;
    private float lastTouchY;
    private int lastPointerCount;
    private int lastWidth;
    private int lastHeight;

    public d_2(ImageView imageView) {
        this.imageView = imageView;
        imageView.setDrawingCacheEnabled(true);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = g();
                if (scale * factor > maxScale) {
                    factor = maxScale / scale;
                } else if (scale * factor < minScale) {
                    factor = minScale / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndDisplay();
                return true;
            }
        });
    }

    /** Sets the scale type the drawable is laid out by (MATRIX is not one of them). */
    public void a(ImageView.ScaleType type) {
        if (type != null && type != ImageView.ScaleType.MATRIX && type != scaleType) {
            scaleType = type;
            j();
        }
    }

    /** Lays the drawable out again by the scale type and drops any zoom or drag. */
    public void j() {
        updateBaseMatrix();
        suppMatrix.reset();
        checkAndDisplay();
    }

    /** The current zoom, relative to the scale-type layout. */
    public float g() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** The maximum zoom. */
    public float f() {
        return maxScale;
    }

    /** Sets the maximum zoom. */
    public void c(float scale) {
        maxScale = scale;
    }

    /** Sets the minimum zoom. */
    public void b(float scale) {
        minScale = scale;
    }

    @Override
    public void onGlobalLayout() {
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;
            updateBaseMatrix();
            checkAndDisplay();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(ev);

        int count = ev.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += ev.getX(i);
            y += ev.getY(i);
        }
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastTouchX = x;
            lastTouchY = y;
            lastPointerCount = count;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(x - lastTouchX, y - lastTouchY);
                    checkAndDisplay();
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = imageView.getDrawable();
        float vw = viewWidth();
        float vh = viewHeight();
        if (d == null || vw <= 0 || vh <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        float widthScale = vw / dw;
        float heightScale = vh / dh;
        switch (scaleType) {
            case CENTER:
                baseMatrix.postTranslate((vw - dw) / 2f, (vh - dh) / 2f);
                break;
            case CENTER_CROP: {
                float scale = Math.max(widthScale, heightScale);
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                break;
            }
            default: {
                Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                        : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                        : scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                        : Matrix.ScaleToFit.CENTER;
                baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), fit);
                break;
            }
        }
    }

    /** Keeps the image over the view (or centred where it is smaller), then shows base x zoom. */
    private void checkAndDisplay() {
        Drawable d = imageView.getDrawable();
        if (d != null && viewWidth() > 0 && viewHeight() > 0) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            float vw = viewWidth();
            float vh = viewHeight();
            float dx = 0;
            float dy = 0;
            if (displayRect.height() <= vh) {
                dy = (vh - displayRect.height()) / 2f - displayRect.top;
            } else if (displayRect.top > 0) {
                dy = -displayRect.top;
            } else if (displayRect.bottom < vh) {
                dy = vh - displayRect.bottom;
            }
            if (displayRect.width() <= vw) {
                dx = (vw - displayRect.width()) / 2f - displayRect.left;
            } else if (displayRect.left > 0) {
                dx = -displayRect.left;
            } else if (displayRect.right < vw) {
                dx = vw - displayRect.right;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
