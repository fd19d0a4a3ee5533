package H3;

/**
 * Options of a subtitle parse (shrunk name): from which time cues are wanted, and whether the
 * earlier ones are wanted too.
 */
public final class i_2 {
    public final long startTimeUs;
    public final boolean outputAllCues;

    public i_2(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
