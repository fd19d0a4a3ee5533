package app.runner;

/**
 * An operation was called off because the camera control it ran on became inactive.
 */
public final class WrappedStateException extends Exception {
    public WrappedStateException(String message) {
        super(message);
    }
}
