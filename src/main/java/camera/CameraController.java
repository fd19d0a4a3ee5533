package camera;

import android.os.SystemClock;

/**
 * A camera's control side (project class standing for CameraX's camera2 control): the capture
 * listeners (registry; app.tasks3.DispatchRunnable kind 16 removes one) and the time of the last
 * capture result (kind 15 completes a waiter with it).
 */
public final class CameraController {
    public final CaptureCallbackSet registry = new CaptureCallbackSet();
    private volatile long lastResultTimestamp = SystemClock.elapsedRealtimeNanos();

    public long getTimestamp() {
        return lastResultTimestamp;
    }

    /** Records a capture result's sensor timestamp (ns). */
    public void onCaptureResult(long sensorTimestampNanos) {
        lastResultTimestamp = sensorTimestampNanos;
    }

    /** Removes a capture listener on the camera thread. */
    public void removeListener(Object listener, java.util.concurrent.Executor cameraExecutor) {
        cameraExecutor.execute(new app.tasks3.DispatchRunnable(this, 16, listener));
    }
}
