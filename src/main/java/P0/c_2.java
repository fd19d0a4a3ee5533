package P0;

/**
 * A boxed Compose Offset (shrunk name): a is the packed value as
 * androidx.compose.ui.geometry.Offset packs it, x's float bits in the high 32 bits and y's in the
 * low 32 bits. d(packed) reads x.
 */
public final class c_2 {
    public final long a;

    public c_2(long a) {
        this.a = a;
    }

    /** The x of a packed offset. */
    public static float d(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "Offset(" + d(a) + ", " + Float.intBitsToFloat((int) a) + ")";
    }
}
