package app.sync;

/**
 * Whether syncing is on.
 */
public enum SyncState {
    ACTIVE,
    INACTIVE
}
