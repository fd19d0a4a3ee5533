package app.util;

/**
 * Result-reporting helpers (shrunk name), forwarding to ErrorReporter: a returns the result's
 * value or, after reporting the failure, the fallback; b reports a failed result only.
 */
public final class n6_2 {
    private n6_2() {
    }

    public static Object a(Object result, Object fallback, String message, String tag, int flags) {
        return ErrorReporter.getOrReport(result, fallback, message, tag, flags);
    }

    public static void b(int flags, Object result, String message, String tag) {
        ErrorReporter.reportIfFailure(flags, result, message, tag);
    }
}
