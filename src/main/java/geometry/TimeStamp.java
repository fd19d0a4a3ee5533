package geometry;

/**
 * Two floats packed in a long (x or width in the high 32 bits, y or height in the low 32 bits),
 * as positions and sizes are stored.
 */
public final class TimeStamp {
    public final long value;

    public TimeStamp(long value) {
        this.value = value;
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static float getWidth(long packed) {
        return getX(packed);
    }

    public static float getHeight(long packed) {
        return getY(packed);
    }

    public long getValue() {
        return value;
    }

    /** The two packed values added pair by pair (as Compose adds offsets). */
    public static long combine(long first, long second) {
        return pack(getX(first) + getX(second), getY(first) + getY(second));
    }
}
