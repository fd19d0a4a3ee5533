package app.core;

import app.util.ErrorLogger;

/**
 * SDK error logging with a message prefix: the prefix, then the failure's message.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logError(String tag, StringBuilder prefix, Throwable throwable) {
        ErrorLogger.logError(tag, prefix.append(throwable == null ? "" : throwable.getMessage()).toString(), throwable);
    }
}
