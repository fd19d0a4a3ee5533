package app.barcode;

/**
 * Thrown when no barcode (or no part of one the detector looks for) is found in the image. One
 * shared instance, without a stack trace, as ZXing's detectors use it.
 */
public final class NotFoundException extends Exception {
    public static final NotFoundException INSTANCE = new NotFoundException();

    static {
        INSTANCE.setStackTrace(new StackTraceElement[0]);
    }

    private NotFoundException() {
        super("No barcode found", null, false, false);
    }
}
