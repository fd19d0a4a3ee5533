package T5;

/** The event store's limits (shrunk name): a max storage bytes, e max inline blob size. */
public final class a_2 {
    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1024);
    public final long a;
    public final int e;

    public a_2(long maxStorageBytes, int maxBlobBytes) {
        this.a = maxStorageBytes;
        this.e = maxBlobBytes;
    }
}
