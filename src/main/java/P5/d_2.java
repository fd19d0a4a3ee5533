package P5;

/** A count of events dropped for one reason (shrunk name). */
public final class d_2 {
    public final long a;
    public final DropReason b;

    public d_2(long count, DropReason reason) {
        this.a = count;
        this.b = reason;
    }
}
