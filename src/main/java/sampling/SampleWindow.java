package sampling;

/** A window of timed samples (app.clips.ui2.RecentCounter counts the recent ones). */
public interface SampleWindow {
    int length();

    /** Whether the sample at index counts as recent at the time now (SystemClock.elapsedRealtime()). */
    boolean isRecent(long now, int index);
}
