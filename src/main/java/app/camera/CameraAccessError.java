package app.camera;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

/** A camera could not be reached (CameraX's CameraAccessExceptionCompat under this name); reason is one of its codes. */
public class CameraAccessError extends CameraAccessExceptionCompat {
    public CameraAccessError(int reason, Throwable cause) {
        super(reason, cause);
    }
}
