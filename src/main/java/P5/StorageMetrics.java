package P5;

/** Storage use of the event store: current and maximum bytes. */
public final class StorageMetrics {
    public final long a;
    public final long b;

    public StorageMetrics(long currentBytes, long maxBytes) {
        this.a = currentBytes;
        this.b = maxBytes;
    }
}
