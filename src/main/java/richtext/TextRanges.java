package richtext;

/**
 * A text range packed in a long as Compose's TextRange: start in the high 32 bits, end in the low
 * ones; start > end for a backwards selection. Collapsed when start == end (a cursor).
 */
public final class TextRanges {
    private TextRanges() {
    }

    public static long of(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static int max(long range) {
        return Math.max(start(range), end(range));
    }

    public static boolean collapsed(long range) {
        return start(range) == end(range);
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
