package camera;

import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;

/** The pending capture waiters; each result removes the ones it satisfies (app.tasks3.DispatchRunnable kind 17). */
public final class CaptureResultHandler {
    public final Object pending = new HashSet<CaptureCallback>();

    @SuppressWarnings("unchecked")
    public void add(CaptureCallback callback) {
        ((HashSet<CaptureCallback>) pending).add(callback);
    }

    public Runnable onResult(TotalCaptureResult result) {
        return new app.tasks3.DispatchRunnable(this, 17, result);
    }
}
