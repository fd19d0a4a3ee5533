package app.text;

/** Reads a packed text range (as Compose packs TextRange: start high 32 bits, end low). */
public final class TextRanges {
    private TextRanges() {
    }

    public static int getStart(long range) {
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        return (int) (range & 0xFFFFFFFFL);
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** Whether the selection runs backwards (start after end). */
    public static boolean isReversed(long range) {
        return getStart(range) > getEnd(range);
    }
}
