package o2;

/**
 * A throwable carried through a callback to be thrown again by its receiver (shrunk name).
 */
public class WrappedThrowable extends Exception {
    public WrappedThrowable(Throwable cause) {
        super(cause);
    }

    public WrappedThrowable(String message) {
        super(message);
    }
}
