/*
 * Feeds gyroscope readings to a GyroscopeCallback, and keeps the listener registered with the
 * system sensor manager only while the controller is started and not paused. start/stop and
 * pause/resume set two separate flags, and register() checks both, so the sensor is live only
 * between start() and stop() and outside a pause. Each reading's first two values go through
 * dispatchValues to onValuesChanged.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GyroscopeController implements SensorEventListener {

    private final GyroscopeCallback listener;
    private final SensorManager sensorManager;

    private boolean registered;
    private boolean paused;
    /**
     * Set only while pause() or resume() runs; any pause or resume call made from inside the
     * listener's onPause or onResume is ignored.
     */
    private boolean busy;
    private boolean started;

    public GyroscopeController(Context context, GyroscopeCallback listener) {

        this.listener = listener;
        // No sensor manager is fetched in edit mode, which is why register() also returns early in
        // that mode.
        if (listener.isInEditMode()) {
            sensorManager = null;
        } else {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        float[] values = event.values;
        dispatchValues(values[0], values[1]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void register() {

        if (registered || !started || paused || listener.isInEditMode()) {
            return;
        }

        // The flag is set before registering, so repeated start or resume calls never add the
        // listener twice.
        registered = true;
        // Samples the default gyroscope at the game rate; unregister() removes this listener from
        // every sensor.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
    }

    private void unregister() {

        if (registered) {
            registered = false;
            sensorManager.unregisterListener(this);
        }
    }

    public void start() {

        started = true;
        register();
    }

    public void stop() {

        started = false;
        unregister();
    }

    public void dispatchValues(float x, float y) {

        listener.onValuesChanged(x, y);
    }

    public void pause() {

        if (busy) {
            return;
        }

        busy = true;
        paused = true;
        unregister();
        listener.onPause();
        busy = false;
    }

    public void resume() {

        if (busy) {
            return;
        }

        busy = true;
        paused = false;
        register();
        listener.onResume();
        busy = false;
    }
}
