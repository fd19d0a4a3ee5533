package app.util;

import app.media2.Logger2;

/** Reports a throwable the SDK caught as a non-fatal error (logged, and sent as non-fatal). */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static void reportNonFatal(Throwable throwable) {
        String message = "SDK caught an error: " + throwable.getMessage();
        ErrorLogger.logError("IBG-Core", message, throwable);
        Logger2.reportNonFatal(0, message, throwable);
    }

    public static void reportError(Throwable throwable) {
        reportNonFatal(throwable);
    }

    public static void reportThrowable(Throwable throwable) {
        reportNonFatal(throwable);
    }

    /** An out-of-memory error is logged and reported under its own message. */
    public static void reportOutOfMemory(OutOfMemoryError error) {
        String message = "SDK ran out of memory: " + error.getMessage();
        ErrorLogger.logError("IBG-Core", message, error);
        Logger2.reportNonFatal(0, message, error);
    }
}
