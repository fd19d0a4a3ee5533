package D1;

/**
 * A boxed Compose IntSize (shrunk name): a is the packed value as
 * androidx.compose.ui.unit.IntSize packs it, the width in the high 32 bits and the height in the
 * low 32 bits. The static a(x, y) compares two packed sizes.
 */
public final class j {
    public final long a;

    public j(long a) {
        this.a = a;
    }

    /** Whether two packed sizes are equal. */
    public static boolean a(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && ((j) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return ((int) (a >> 32)) + " x " + ((int) a);
    }
}
