package errors;

import app.util.ErrorLogger;

/** The SDK core's error log, taking the message before the tag: hands on to ErrorLogger. */
public final class CoreLogger {
    private CoreLogger() {
    }

    public static void logError(String message, String tag, Throwable throwable) {
        ErrorLogger.logError(tag, message, throwable);
    }
}
