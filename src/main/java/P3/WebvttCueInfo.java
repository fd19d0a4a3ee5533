package P3;

/**
 * A parsed WebVTT cue: its id, text, start and end (microseconds) and settings.
 */
public final class WebvttCueInfo {
    public final String id;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String settings;

    public WebvttCueInfo(String id, String text, long startTimeUs, long endTimeUs, String settings) {
        this.id = id;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.settings = settings;
    }
}
