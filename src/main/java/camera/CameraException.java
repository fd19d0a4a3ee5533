package camera;

/**
 * Setting up the cameras failed (the cause says why).
 */
public class CameraException extends Exception {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
