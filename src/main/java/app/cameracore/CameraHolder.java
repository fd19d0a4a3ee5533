package app.cameracore;

/**
 * The camera control an option update is applied through (the camera's capture request
 * options); the update runs when the control is active.
 */
public class CameraHolder {
    public final Object control;

    public CameraHolder(Object control) {
        this.control = control;
    }
}
