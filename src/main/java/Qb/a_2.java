package Qb;

import core.NonFatalReporter;

/**
 * The bug reporting feature's non-fatal reporter (shrunk name): c is the one instance, H(error)
 * reports an error the feature recovered from.
 */
public final class a_2 {
    public static final a_2 c = new a_2();

    public void H(Throwable error) {
        NonFatalReporter.report(0, error.getMessage(), error);
    }
}
