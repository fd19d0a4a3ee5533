package app.util;

/**
 * Bounds checks of a [start, end) range within a size.
 */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: " + end + ", size: " + size);
        }
        if (start > end) {
            throw new IllegalArgumentException("startIndex: " + start + " > endIndex: " + end);
        }
    }
}
