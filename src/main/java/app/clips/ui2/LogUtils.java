package app.clips.ui2;

import logging.ApmLogger;

/** As used by its callers (app.ixdador.MilaTiaController, MilaTiaStateTask): logs an APM failure. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void error(ApmLogger logger, String message, Throwable error) {
        logger.logError(message, error);
    }
}
