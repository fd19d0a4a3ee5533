package spans;

/** A start and an end packed in one long: the start in the high 32 bits, the end in the low 32. */
public final class PackedRange {
    private PackedRange() {
    }

    public static int startPlaybackSegment(long packed) {
        return (int) (packed >> 32);
    }

    public static int getEnd(long packed) {
        return (int) (packed & 0xFFFFFFFFL);
    }
}
