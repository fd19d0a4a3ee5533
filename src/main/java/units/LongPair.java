package units;

/** Two ints in one long (as Compose packs IntSize and IntOffset): the first in the high 32 bits. */
public final class LongPair {
    private LongPair() {
    }

    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
