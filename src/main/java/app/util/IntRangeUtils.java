package app.util;


public abstract class IntRangeUtils {


    /**
     * Packs two non-negative integers ([start] and [end]) into a single Long.
     *
     * The start value occupies the **upper 32 bits** and the end value occupies
     * the **lower 32 bits**.
     *
     * **Constraints:**
     * - [start] must be >= 0
     * - [end] must be >= 0
     *
     * @param start The start of the integer range.
     * @param end The end of the integer range.
     * @return A Long containing the packed start and end values.
     *
     * @throws IllegalArgumentException if start or end is negative.
     */
     public static final long packRange(int start, int end) {
        if (start < 0) {
            String startMessage = "start cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(startMessage.toString());
        } else if (end < 0) {
            String endMessage = "end cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(endMessage.toString());
        } else {
            // Example: start 3 and end 5 give 3 << 32 | 5 = 12884901893; the mask keeps end within
            // the low 32 bits.
            return (long) start << 32 | (long) end & 4294967295L;
        }
    }

    /**
     * Clamps a packed range ([start, end]) so that both the start and end values
     * remain within the inclusive range **0..maxValue**.
     *
     * - If the start is less than 0, it is raised to 0.
     * - If the start is greater than maxValue, it is set to maxValue.
     * - If the end is less than 0, it is raised to 0.
     * - If the end is greater than maxValue, it is set to maxValue.
     *
     * If adjustments are made to either value, the range is re-packed using
     * [packRange]. If no adjustments are required, the original packed value
     * is returned unchanged.
     *
     * **Note:** This function does not enforce start <= end.
     *
     * @param maxValue The inclusive upper boundary for clamping.
     * @return A packed Long representing the clamped range.
     */

    public static final long clampRange(long packedRange, int maxValue) {
        // The shift restores start, and the low 32 bits cast back to int restore end.
        int start = (int) (packedRange >> 32);
        int clampedStart = kotlin.ranges.RangesKt.coerceIn(start, 0, maxValue);
        int end = (int) (4294967295L & packedRange);
        int clampedEnd = kotlin.ranges.RangesKt.coerceIn(end, 0, maxValue);
        // An unchanged range is returned as the same value, with no repacking.
        if (clampedStart == start && clampedEnd == end) {
            return packedRange;
        }

        // Example: start 3 and end 50 with maxValue 20 repack as (3, 20); with a non-negative
        // maxValue, clamped values pass packRange's checks.
        return packRange(clampedStart, clampedEnd);
    }


    public static boolean objectsEqual(Object objectOne, Object objectTwo) {
        // Null-safe: two nulls are equal, and a null first argument never calls equals.
        return objectOne == objectTwo || objectOne != null && objectOne.equals(objectTwo);
    }

}
