package app.clips.ui2;

import logging.ApmLogger;

/**
 * As used by its caller (app.chat.sync.TaskRunnable kind 7): logs an APM failure with its cause
 * on the APM logger (on the plain APM log when there is no logger).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void log(ApmLogger logger, String message, Throwable error) {
        if (logger != null) {
            logger.logError(message, error);
        } else {
            ApmLogger.reportError(message, error);
        }
    }
}
