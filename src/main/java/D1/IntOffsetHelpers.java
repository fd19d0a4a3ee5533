package D1;

/**
 * Packed Compose IntOffset helpers: x in the high 32 bits, y in the low 32 bits,
 * as androidx.compose.ui.unit.IntOffset packs them. c(a, b) adds two offsets.
 */
public final class IntOffsetHelpers {
    private IntOffsetHelpers() {
    }

    public static long c(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
