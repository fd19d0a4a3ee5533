package cameraimpl;

import camera.CameraFailure;

import java.util.Set;

/**
 * The device's cameras as the camera repository reads them: their ids, and each camera by id.
 */
public abstract class CameraConfig {
    public final Set<String> availableCameraIds;

    protected CameraConfig(Set<String> availableCameraIds) {
        this.availableCameraIds = availableCameraIds;
    }

    public abstract Object getCamera(String cameraId) throws CameraFailure;
}
