package app.camera;

/** States of app.camera.CameraController's device. */
public enum CameraState {
    INITIALIZED,
    PENDING_OPEN,
    OPENING,
    OPENED,
    CLOSING,
    RELEASED
}
