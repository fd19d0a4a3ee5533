package camera;

/**
 * A camera could not be opened or queried.
 */
public class CameraFailure extends Exception {
    public final int reason;

    public CameraFailure(int reason, String message) {
        super(message);
        this.reason = reason;
    }
}
