package summary;

/** How many samples a window holds and how many of them are recent (app.clips.ui2.RecentCounter), with its kind. */
public final class SampleSummary {
    public final int total;
    public final int recent;
    public final int kind;

    public SampleSummary(int total, int recent, int kind) {
        this.total = total;
        this.recent = recent;
        this.kind = kind;
    }
}
