package app.screenshot.errors;

/** A screenshot was refused because the device is low on memory. */
public final class LowMemoryException extends Exception {
    public LowMemoryException(String message) {
        super(message);
    }
}
