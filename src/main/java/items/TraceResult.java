package items;

/** An ended UI trace: its name and its start and end times (microseconds). */
public final class TraceResult {
    public final String name;
    public final long startTime;
    public final long endTime;

    public TraceResult(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getDuration() {
        return endTime - startTime;
    }
}
