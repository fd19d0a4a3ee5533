package util;

import app.telemetry.Report;

/**
 * As used by its caller (anr.AnrReporter.createAnr): hands a report, once its session, user data,
 * logs and attributes are filled in, to the app's report handler (set by the app, e.g. to add its
 * own data), before the report's state is written. A failing handler does not stop the report.
 */
public final class ReportDispatcher {
    /** The app's handler of new reports; null when the app set none. */
    public static volatile java.util.function.Consumer<Report> handler;

    private ReportDispatcher() {
    }

    public static void dispatch(Report report) {
        java.util.function.Consumer<Report> current = handler;
        if (current == null || report == null) {
            return;
        }
        try {
            current.accept(report);
        } catch (RuntimeException e) {
            app.util.ErrorLogger.error("IBG-CR", "the app's report handler failed: " + e.getMessage());
        }
    }
}
