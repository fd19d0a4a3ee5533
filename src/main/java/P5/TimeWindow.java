package P5;

/** A metrics time window: start and end millis. */
public final class TimeWindow {
    public final long a;
    public final long b;

    public TimeWindow(long start, long end) {
        this.a = start;
        this.b = end;
    }
}
