package camera;

import android.hardware.camera2.CameraCaptureSession;

/** Forwards capture-session events to the session's state callback. */
public final class SessionHolder {
    public final CameraCaptureSession.StateCallback callback;

    public SessionHolder(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
