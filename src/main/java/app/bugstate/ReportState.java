package app.bugstate;

/** Whether a bug report is being written or sent right now (then no thanks screen opens). */
public final class ReportState {
    public static final ReportState INSTANCE = new ReportState();

    public volatile boolean active;

    public boolean isActive() {
        return active;
    }
}
