package model;

/** Where a v3 session is on its way to the server. */
public enum SessionSyncStatus {
    RUNNING,
    OFFLINE,
    READY_FOR_SYNC,
    SYNCED
}
