package w1;

/**
 * Compose FontStyle values as ints (0 normal, 1 italic): matchesStyle compares two.
 */
public final class FontStyleUtil {
    private FontStyleUtil() {
    }

    public static boolean matchesStyle(int style, int other) {
        return style == other;
    }
}
