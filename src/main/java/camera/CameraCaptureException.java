package camera;

/**
 * A surface request was cancelled before the camera used the surface.
 */
public class CameraCaptureException extends RuntimeException {
    public CameraCaptureException(String message) {
        super(message);
    }
}
