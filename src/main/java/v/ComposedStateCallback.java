/*
 * Fans out each capture session state event to a list of callbacks, calling them one after another
 * in list order on the thread that delivers the event. The list is filled once by the constructor;
 * events not overridden here, such as onReady and onActive, reach none of the callbacks.
 */
package v;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

/** Several capture session state callbacks as one; kind 1 wraps plain callbacks, 2 combines. */
public final class ComposedStateCallback extends CameraCaptureSession.StateCallback {
    public final int kind;
    public final List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();

    public ComposedStateCallback(int kind, List list) {
        this.kind = kind;
        // Items that are not StateCallback instances, nulls included, are skipped silently, so a
        // mixed list yields fewer callbacks; a null list throws.
        for (Object item : list) {
            if (item instanceof CameraCaptureSession.StateCallback) {
                callbacks.add((CameraCaptureSession.StateCallback) item);
            }
        }
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // A callback that throws ends the loop, so the callbacks after it miss this event.
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }
}
