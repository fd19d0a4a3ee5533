package app.timeline;

/** One period of a timeline: its uid and where it starts in its window (ms). */
public final class TimelinePeriod {
    public Object uid;
    public long positionInWindow;

    public TimelinePeriod() {
    }
}
