package session;

/**
 * What the crash reporter's settings allow it to collect: crash reports, ANRs, build ids.
 */
public final class SessionPolicy {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public SessionPolicy(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
