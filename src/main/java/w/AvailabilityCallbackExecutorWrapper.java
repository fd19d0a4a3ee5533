package w;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * A camera availability callback that hands its events to the wrapped callback b on executor a
 * (from app.login2.ScheduledTask kind 6, which delivers the
 * access-priorities change).
 */
public class AvailabilityCallbackExecutorWrapper extends CameraManager.AvailabilityCallback {
    public final Executor a;
    public final CameraManager.AvailabilityCallback b;

    public AvailabilityCallbackExecutorWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.a = executor;
        this.b = callback;
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        a.execute(new app.login2.ScheduledTask(6, this));
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        a.execute(() -> b.onCameraAvailable(cameraId));
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        a.execute(() -> b.onCameraUnavailable(cameraId));
    }
}
