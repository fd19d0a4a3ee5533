package app.logging;

/** The SDK's non-fatal reporting as its logging callers reach it (app.media2.Logger2). */
public final class Logger2 {
    private Logger2() {
    }

    /** Reports the error as a non-fatal of the given type, with the message. */
    public static void report(int errorType, String message, Throwable error) {
        app.media2.Logger2.reportNonFatal(errorType, message, error);
    }

    public static void log(int errorType, String message, Throwable error) {
        report(errorType, message, error);
    }

    public static void logError(int errorType, String message, Throwable error) {
        report(errorType, message, error);
    }

    public static void record(int errorType, String message, Throwable error) {
        report(errorType, message, error);
    }

    public static void reportError(int errorType, String message, Throwable error) {
        report(errorType, message, error);
    }
}
