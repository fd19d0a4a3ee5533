package P3;

/**
 * A parsed WebVTT cue (shrunk name): its id, text, start and end (microseconds) and settings.
 */
public final class c_2 {
    public final String id;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String settings;

    public c_2(String id, String text, long startTimeUs, long endTimeUs, String settings) {
        this.id = id;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.settings = settings;
    }
}
