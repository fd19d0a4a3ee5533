package app.common;

/** The camera service could not be reached while setting up the cameras. */
public class CameraInitException extends Exception {
    public CameraInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
