package app.sync2;

/** Moves offline v3 sessions that a request lets through on to be synced. */
public interface SyncQueue {
    void syncOffline(SyncRequest request);
}
