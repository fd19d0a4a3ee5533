package Lh;

/**
 * A recorded SDK session as synced to the server: a its id, d its sync status
 * (0 not synced ... 4 synced).
 */
public final class SessionSyncRecord {
    public String a;
    public int d;

    public SessionSyncRecord(String id, int syncStatus) {
        this.a = id;
        this.d = syncStatus;
    }
}
