package cn.talnerex.moment.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;

import cn.talnerex.moment.ui.drawable.TransitionListener;

/**
 * A TransitionDrawable that tells a TransitionListener once the transition has run its course.
 * The listener runs through the drawable's callback after the last frame is drawn, or at once
 * when there is no callback.
 */
public class CrossFadeDrawable extends TransitionDrawable {

    private TransitionListener listener;
    private long endTime;
    private boolean running;

    private final Runnable notifyEnd = new Runnable() {
        @Override
        public void run() {
            TransitionListener listener = CrossFadeDrawable.this.listener;
            if (listener != null) {
                listener.run();
            }
        }
    };

    public CrossFadeDrawable(Drawable[] layers) {
        super(layers);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.listener = listener;
    }

    /**
     * The second layer fades in over the first, which stays opaque.
     */
    @Override
    public void startTransition(int durationMillis) {
        startTransition(durationMillis, false);
    }

    /**
     * With crossFade the first layer fades out while the second fades in.
     */
    public void startTransition(int durationMillis, boolean crossFade) {
        setCrossFadeEnabled(crossFade);
        running = true;
        endTime = SystemClock.uptimeMillis() + durationMillis;
        super.startTransition(durationMillis);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (running && SystemClock.uptimeMillis() >= endTime) {
            running = false;
            if (getCallback() != null) {
                scheduleSelf(notifyEnd, SystemClock.uptimeMillis());
            } else {
                notifyEnd.run();
            }
        }
    }
}
