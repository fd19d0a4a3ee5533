package app.clips.ui2;

import logging.ApmLogger;

/** Logs an APM error with its cause's message. */
public final class LoggingHelper {
    private LoggingHelper() {
    }

    public static void logError(ApmLogger logger, String message, Throwable error) {
        String detail = error.getMessage() != null ? error.getMessage() : error.toString();
        logger.logError(message + ": " + detail, error);
    }
}
