package app.diagnostics;

/** The lock that guards reading the pending non-fatal/diagnostics items before a sync. */
public final class SyncLocks {
    public static final Object LOCK = new Object();

    private SyncLocks() {
    }
}
