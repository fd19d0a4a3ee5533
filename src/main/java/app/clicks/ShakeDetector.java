/*
 * Turns accelerometer readings into shake callbacks: start registers this listener at game rate,
 * onSensorChanged keeps the last accepted reading as a baseline and compares each later reading at
 * least SAMPLE_INTERVAL_MS away against it, and stop unregisters. A shake fires when the scaled
 * change exceeds threshold and SHAKE_GAP_MS has passed since the last one.
 */
package app.clicks;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake when the change of acceleration between two
 * readings at least 100 ms apart, scaled to units per 10 s, is above threshold. A shake is
 * reported at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {

    public interface Callback {
        void onShakeDetected();
    }

    public static final int DEFAULT_THRESHOLD = 350;
    static final long SAMPLE_INTERVAL_MS = 100;
    static final long SHAKE_GAP_MS = 1000;

    public volatile int threshold = DEFAULT_THRESHOLD;
    private final SensorManager sensorManager;
    private final Callback callback;
    private long lastSampleMs = -1;
    private long lastShakeMs = -SHAKE_GAP_MS;
    private float lastX, lastY, lastZ;

    public ShakeDetector(Context context, Callback callback) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.callback = callback;
    }

    /** Returns false when the device has no accelerometer. */
    public boolean start() {
        if (sensorManager == null) {
            return false;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        // Clearing the baseline makes the first reading after a restart only a new baseline, so it
        // is never compared with a reading from before stop.
        lastSampleMs = -1;
        return sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values == null || event.values.length < 3) {
            return;
        }
        // Event timestamps are in nanoseconds; dividing by 1,000,000 gives the milliseconds that
        // every interval here is measured in.
        long nowMs = event.timestamp / 1_000_000L;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (lastSampleMs < 0) {
            lastSampleMs = nowMs;
            lastX = x;
            lastY = y;
            lastZ = z;
            return;
        }
        long elapsed = nowMs - lastSampleMs;
        // Readings that come too soon are dropped without moving the baseline, so the compared gap
        // is always at least 100 ms.
        if (elapsed < SAMPLE_INTERVAL_MS) {
            return;
        }
        // Example: the x+y+z sum moving by 4.0 over 100 ms gives 4.0/100*10000 = 400, above the
        // default 350; a move of 3.5 gives exactly 350 and is not a shake.
        float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / elapsed * 10000;
        lastSampleMs = nowMs;
        lastX = x;
        lastY = y;
        lastZ = z;
        if (speed > threshold && nowMs - lastShakeMs >= SHAKE_GAP_MS) {
            lastShakeMs = nowMs;
            callback.onShakeDetected();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
