package plugins;

/** The bug-reporting plugin, handed to the feature registry when its features change. */
public final class BugReportingPlugin {
    public static final BugReportingPlugin INSTANCE = new BugReportingPlugin();

    private BugReportingPlugin() {
    }
}
