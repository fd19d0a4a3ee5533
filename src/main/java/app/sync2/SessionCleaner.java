package app.sync2;

/** Deletes the v3 sessions that were synced, with the data every module kept for them. */
public final class SessionCleaner {
    public static final SessionCleaner INSTANCE = new SessionCleaner();

    private SessionCleaner() {
    }

    public void clean() {
        SyncJobBase.deleteSyncedSessions();
    }
}
