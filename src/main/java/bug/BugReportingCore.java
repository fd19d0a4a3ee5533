package bug;

/**
 * The bug reporting feature's core singleton.
 */
public final class BugReportingCore {
    private static final BugReportingCore INSTANCE = new BugReportingCore();

    public static BugReportingCore getInstance() {
        return INSTANCE;
    }
}
