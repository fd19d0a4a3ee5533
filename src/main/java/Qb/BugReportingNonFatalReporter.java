package Qb;

import core.NonFatalReporter;

/**
 * The bug reporting feature's non-fatal reporter: c is the one instance, H(error)
 * reports an error the feature recovered from.
 */
public final class BugReportingNonFatalReporter {
    public static final BugReportingNonFatalReporter c = new BugReportingNonFatalReporter();

    public void H(Throwable error) {
        NonFatalReporter.report(0, error.getMessage(), error);
    }
}
