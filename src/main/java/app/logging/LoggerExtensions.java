/*
 * Sends an error and its throwable to the given logger when it is an ApmLogger, and otherwise to
 * Android's error log under "IBG-APM".
 */
package app.logging;

import logging.ApmLogger;

/** Logging helpers on the APM logger. */
public final class LoggerExtensions {
    private LoggerExtensions() {
    }

    public static void logError(Object logger, String message, Throwable error) {
        if (logger instanceof ApmLogger) {
            ((ApmLogger) logger).logError(message, error);
        } else {
            android.util.Log.e("IBG-APM", message, error);
        }
    }
}
