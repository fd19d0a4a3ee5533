package app.cameracore;

/**
 * The states a camera goes through.
 */
public enum CameraState {
    INITIALIZED,
    PENDING_OPEN,
    OPENING,
    OPENED,
    CLOSING,
    REOPENING,
    RELEASING,
    RELEASED
}
