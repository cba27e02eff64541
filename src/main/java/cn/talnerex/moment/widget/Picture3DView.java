package cn.talnerex.moment.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import cn.talnerex.moment.video.VideoDecoder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Shows a 3D picture: the frames of a short video that a VideoDecoder renders into this view's
 * surface. Turning the device (gyroscope) or dragging moves through the frames; taps go to the
 * tap listener. The video is scaled to cover the view, centred and cropped.
 */
public class Picture3DView extends TextureView
        implements TextureView.SurfaceTextureListener, GyroscopeCallback, Picture3DRotationCallback {

    /**
     * The decoder being shown; drags seek it through the gesture listener.
     */
    VideoDecoder scrollCallback;
    Picture3DTapListener tapListener;
    /**
     * Told by the decoder's messages (through the handler) of the video size and the first frame.
     */
    final Picture3DRotationCallback rotationCallback = this;
    final Reference<Picture3DView> viewRef = new WeakReference<>(this);

    private final Picture3DHandler handler;
    private final GestureDetector gestureDetector;
    private final GyroscopeController gyroscope;
    private final Matrix transform = new Matrix();
    private Surface surface;
    private int videoWidth, videoHeight;

    public Picture3DView(Context context) {
        this(context, null);
    }

    public Picture3DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Picture3DView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Picture3DHandler(this);
        gestureDetector = new GestureDetector(context, new Picture3DGestureListener(this));
        gyroscope = new GyroscopeController(context, this);
        setSurfaceTextureListener(this);
    }

    /**
     * Shows the given decoder; a decoder shown before is stopped. null leaves the view empty.
     */
    public void setViewer(VideoDecoder viewer) {
        VideoDecoder old = scrollCallback;
        if (old == viewer) {
            return;
        }
        if (old != null) {
            old.requestStop();
            // Messages the old decoder already sent are dropped.
            handler.removeCallbacksAndMessages(null);
        }
        scrollCallback = viewer;
        videoWidth = videoHeight = 0;
        updateTransform();
        if (viewer != null) {
            viewer.setListener(handler);
            if (surface != null) {
                viewer.setSurface(surface);
            }
        }
    }

    public void setOnTapListener(Picture3DTapListener listener) {
        this.tapListener = listener;
    }

    public void resume() {
        gyroscope.resume();
    }

    public void pause() {
        gyroscope.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        gyroscope.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        gyroscope.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onValuesChanged(float x, float y) {
        if (scrollCallback != null) {
            scrollCallback.seekByDrag(x, y);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * The decoder's video size (message 1).
     */
    @Override
    public void onRotationOffset(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        updateTransform();
    }

    /**
     * The decoder's first rendered frame (message 2).
     */
    @Override
    public void onRotationStep() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    /**
     * The texture fills the view, so the scale per axis is what undoes that stretch and covers
     * the view with the video's own aspect ratio.
     */
    private void updateTransform() {
        transform.reset();
        final int width = getWidth(), height = getHeight();
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            float scale = Math.max((float) width / videoWidth, (float) height / videoHeight);
            float sx = videoWidth * scale / width;
            float sy = videoHeight * scale / height;
            transform.setScale(sx, sy, width / 2f, height / 2f);
        }
        setTransform(transform);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (scrollCallback != null) {
            scrollCallback.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (scrollCallback != null) {
            scrollCallback.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
