package s1;

/** One directional run of a line: text offsets start (inclusive) to limit (exclusive). */
public final class BidiRun {
    public final int start;
    public final boolean rtl;
    public final int limit;

    public BidiRun(int start, boolean rtl, int limit) {
        this.start = start;
        this.rtl = rtl;
        this.limit = limit;
    }
}
