package sync;

/** What the session sync is told once background ANRs are migrated: whether any were found. */
public enum SyncPolicy {
    HAS_ANRS,
    NO_ANRS
}
