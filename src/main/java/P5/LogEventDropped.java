package P5;

/** A count of events dropped for one reason. */
public final class LogEventDropped {
    public final long a;
    public final DropReason b;

    public LogEventDropped(long count, DropReason reason) {
        this.a = count;
        this.b = reason;
    }
}
