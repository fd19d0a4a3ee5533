package timing;

/** Start and end (microseconds) of one launch stage. */
public final class StageTiming {
    public long startTime;
    public long endTime;

    public StageTiming() {
    }

    public StageTiming(long startTime) {
        this.startTime = startTime;
    }
}
