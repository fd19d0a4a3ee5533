package app.util;

/**
 * Text range packing: a packs start and end in one long (start high, end low).
 */
public final class TextRangePacking {
    private TextRangePacking() {
    }

    public static long a(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
