package Jh;

/**
 * The sessions sync clock (shrunk name): a is the one instance, b() notes that a sync just
 * finished; lastSyncAt is when (ms).
 */
public final class b_2 {
    public static final b_2 a = new b_2();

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
