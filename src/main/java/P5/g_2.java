package P5;

/** A metrics time window (shrunk name): start and end millis. */
public final class g_2 {
    public final long a;
    public final long b;

    public g_2(long start, long end) {
        this.a = start;
        this.b = end;
    }
}
