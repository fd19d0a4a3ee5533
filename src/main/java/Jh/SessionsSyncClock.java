package Jh;

/**
 * The sessions sync clock: a is the one instance, b() notes that a sync just
 * finished; lastSyncAt is when (ms).
 */
public final class SessionsSyncClock {
    public static final SessionsSyncClock a = new SessionsSyncClock();

    public volatile long lastSyncAt;
    /** The ids of the sessions already synced. */
    public static final kotlin.Lazy d = kotlin.LazyKt.lazy(Cc.SyncedSessionIds::new);

    /** The clock the sync reads (ms). */
    public static long c() {
        return System.currentTimeMillis();
    }

    public void b() {
        lastSyncAt = System.currentTimeMillis();
    }
}
