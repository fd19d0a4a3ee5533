package spans;

/**
 * One range of a timeline (app.util.RangeSearchUtils searches lists of them): its time span, its
 * content position span and its progress span, each start inclusive and end exclusive.
 */
public final class RangeEntry {
    public final int startTime;
    public final int endTime;
    public final int startPosition;
    public final int endPosition;
    public final float startProgress;
    public final float endProgress;

    public RangeEntry(int startTime, int endTime, int startPosition, int endPosition, float startProgress, float endProgress) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
