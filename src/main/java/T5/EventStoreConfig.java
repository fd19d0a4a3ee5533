package T5;

/** The event store's limits: a max storage bytes, e max inline blob size. */
public final class EventStoreConfig {
    public static final EventStoreConfig f = new EventStoreConfig(10L * 1024 * 1024, 80 * 1024);
    public final long a;
    public final int e;

    public EventStoreConfig(long maxStorageBytes, int maxBlobBytes) {
        this.a = maxStorageBytes;
        this.e = maxBlobBytes;
    }
}
