package H3;

/**
 * Options of a subtitle parse: from which time cues are wanted, and whether the
 * earlier ones are wanted too.
 */
public final class SubtitleParseOptions {
    public final long startTimeUs;
    public final boolean outputAllCues;

    public SubtitleParseOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
