/*
 * Limits a long to an inclusive range.
 */
package util;

/**
 * Scroll arithmetic.
 */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /** value limited to min..max. */
    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot clamp " + value + " to an empty range " + min + ".." + max);
        }
        // For min 0 and max 10, 15 gives 10 and -3 gives 0; when min equals max, that bound is
        // returned.
        return value < min ? min : Math.min(value, max);
    }
}
