package app.exceptions;

/**
 * A merged SDK exception (shrunk name) carrying its message; kind is the site the shrinker gave it
 * (5: app.screenshot.ScreenshotCapture refused to capture a FLAG_SECURE window).
 */
public final class UnreachableCaseException extends RuntimeException {
    public final int kind;

    public UnreachableCaseException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
