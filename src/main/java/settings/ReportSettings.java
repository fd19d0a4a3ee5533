package settings;

/**
 * The bug-reporting settings of the SDK (in memory, one instance): enabled is whether bug
 * reporting takes reports and attachments at all.
 */
public final class ReportSettings {
    private static final ReportSettings INSTANCE = new ReportSettings();

    public volatile boolean enabled = true;

    public static ReportSettings getInstance() {
        return INSTANCE;
    }

    public static ReportSettings getConfig() {
        return INSTANCE;
    }
}
