/*
 * Checked exception for a failed screenshot compression, carrying a string error code; the
 * one-argument form uses code 552 and a fixed message.
 */
package session.monitoring;

public final class ScreenshotCompressionException extends Exception {
    public final String code;

    public ScreenshotCompressionException(String code, String message, Throwable th) {
        super(message, th);
        this.code = code;
    }

    public ScreenshotCompressionException(Throwable th) {
        this("552", "Failed to compress screenshot", th);
    }
}
