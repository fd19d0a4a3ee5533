package P5;

/** Storage use of the event store (shrunk name): current and maximum bytes. */
public final class f_2 {
    public final long a;
    public final long b;

    public f_2(long currentBytes, long maxBytes) {
        this.a = currentBytes;
        this.b = maxBytes;
    }
}
