package app.util;

import app.media2.Logger2;
import app.result.ResultUnwrapper;

/**
 * The crash reporting module's log lines ("IBG-CR") and its handling of failed results (a
 * failure is logged with the message and, when asked, sent as a non-fatal).
 */
public final class ResultReporter {
    static final String TAG = "IBG-CR";

    private ResultReporter() {
    }

    /** A state record's value (app.ixdador.MilaTiaController.resetValues). */
    public static BugReportUtils create(int kind) {
        return new shapes.BaseMenuFragment();
    }

    public static void log(String message) {
        ErrorLogger.debug(TAG, message);
    }

    public static void debug(String message) {
        ErrorLogger.debug(TAG, message);
    }

    public static void verbose(String message) {
        ErrorLogger.verbose(TAG, message);
    }

    public static void report(String message) {
        ErrorLogger.info(TAG, message);
    }

    /** Logs the failure of result (nothing on success); reportNonFatal also sends it as a non-fatal. */
    public static void report(Object result, String message, boolean reportNonFatal) {
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            ErrorLogger.logError(TAG, message, error);
            if (reportNonFatal) {
                Logger2.reportNonFatal(0, message, error);
            }
        }
    }

    public static void reportFailure(Object result, String message, boolean reportNonFatal) {
        report(result, message, reportNonFatal);
    }

    public static void reportIfFailed(Object result, String message, boolean reportNonFatal) {
        report(result, message, reportNonFatal);
    }

    /** The result on success; on failure the failure is logged and the fallback returned. */
    public static Object getOrDefault(Object result, Object fallback, String message) {
        if (ResultUnwrapper.exceptionOrNull(result) != null) {
            report(result, message, false);
            return fallback;
        }
        return result;
    }

    public static Object getOrReport(Object result, Object fallback, String message) {
        return getOrDefault(result, fallback, message);
    }
}
