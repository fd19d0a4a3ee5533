package camera;

/** The camera's current capture session: its use cases by name. */
public final class CameraSession {
    public final String cameraId;

    public CameraSession(String cameraId) {
        this.cameraId = cameraId;
    }
}
