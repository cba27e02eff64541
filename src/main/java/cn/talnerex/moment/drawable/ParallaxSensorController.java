package cn.talnerex.moment.drawable;

import android.content.Context;

import cn.talnerex.moment.widget.GyroscopeCallback;
import cn.talnerex.moment.widget.GyroscopeController;

/**
 * Feeds gyroscope readings to one ParallaxDrawable between start and stop.
 */
public class ParallaxSensorController implements GyroscopeCallback {

    private final GyroscopeController controller;
    private ParallaxDrawable drawable;

    public ParallaxSensorController(Context context) {
        controller = new GyroscopeController(context, this);
    }

    public void start(ParallaxDrawable drawable) {
        this.drawable = drawable;
        controller.start();
    }

    public void stop() {
        controller.stop();
        drawable = null;
    }

    @Override
    public void onValuesChanged(float x, float y) {
        ParallaxDrawable drawable = this.drawable;
        if (drawable != null) {
            drawable.onValuesChanged(x, y);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }
}
