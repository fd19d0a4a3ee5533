package trace;

import logging.ApmLogger;

/** Logs a UI-trace failure on the APM logger. */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(ApmLogger logger, String message, Throwable error) {
        logger.logError(message, error);
    }
}
