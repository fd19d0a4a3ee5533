package app.camera;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;

/** Looks cameras up by id (CameraX's CameraManagerCompat under this name): hands on to it. */
public final class CameraLookup {
    public final CameraManagerCompat manager;

    public CameraLookup(CameraManagerCompat manager) {
        this.manager = manager;
    }

    /** The camera's characteristics; a failed lookup is a CameraAccessError with the same reason. */
    public CameraCharacteristicsCompat characteristics(String cameraId) throws CameraAccessError {
        try {
            return manager.getCameraCharacteristicsCompat(cameraId);
        } catch (CameraAccessExceptionCompat e) {
            throw new CameraAccessError(e.getReason(), e);
        }
    }
}
