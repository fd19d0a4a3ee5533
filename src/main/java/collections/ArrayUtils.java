package collections;

import java.util.Arrays;

/** As used by its callers: array helpers (Kotlin's ArraysKt under another name). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A copy of bytes[from, to); throws when the range does not fit the array. */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        if (to > bytes.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + bytes.length + ").");
        }
        return Arrays.copyOfRange(bytes, from, to);
    }
}
