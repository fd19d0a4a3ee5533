package anr.exits;

/**
 * One past process exit: its reason (ApplicationExitInfo.REASON_*), when it happened, the
 * process importance then, and the platform record.
 */
public final class ExitRecord {
    public final int reason;
    public final long timestamp;
    public final int importance;
    public final ExitInfoWrapper infoHolder;

    public ExitRecord(int reason, long timestamp, int importance, ExitInfoWrapper infoHolder) {
        this.reason = reason;
        this.timestamp = timestamp;
        this.importance = importance;
        this.infoHolder = infoHolder;
    }

    @Override
    public String toString() {
        return "ExitInfo(reason=" + reason + ", timestamp=" + timestamp + ", importance=" + importance + ")";
    }
}
