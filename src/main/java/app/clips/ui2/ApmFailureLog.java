package app.clips.ui2;

/** Logs an APM failure: the message and the error, on the given logger. */
public final class ApmFailureLog {
    private ApmFailureLog() {
    }

    public static void a(za.ApmLogger logger, String message, Throwable error) {
        logger.e(message, error);
    }
}
