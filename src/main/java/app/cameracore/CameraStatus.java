package app.cameracore;

/**
 * A camera's availability and state: an open waits (PENDING_OPEN) until the camera is available.
 */
public class CameraStatus {
    public volatile boolean available;
    public volatile CameraState state = CameraState.INITIALIZED;
    /** Opens the camera (fromScheduledRetry: whether this is a retry). */
    public Runnable opener;
    public boolean lastOpenWasRetry;

    /** Opens the camera now: it moves to OPENING and the opener runs. */
    public void tryOpen(boolean fromScheduledRetry) {
        lastOpenWasRetry = fromScheduledRetry;
        state = CameraState.OPENING;
        if (opener != null) {
            opener.run();
        }
    }
}
