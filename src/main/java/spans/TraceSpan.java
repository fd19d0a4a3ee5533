package spans;

/** The end of a UI trace: the screen, its orientation and when it ended (microseconds). */
public final class TraceSpan {
    public final String screenName;
    public final int orientation;
    public final long endTime;
    public final Object state;

    public TraceSpan(String screenName, int orientation, long endTime, Object state) {
        this.screenName = screenName;
        this.orientation = orientation;
        this.endTime = endTime;
        this.state = state;
    }
}
