package app.clips.ui2;

/** Logs an APM failure (shrunk name): the message and the error, on the given logger. */
public final class z3_2 {
    private z3_2() {
    }

    public static void a(za.ApmLogger logger, String message, Throwable error) {
        logger.e(message, error);
    }
}
