package fonts;

/** Compose font styles as ints (0 normal, 1 italic): matches tells whether a style is the given one. */
public final class FontStyle {
    private FontStyle() {
    }

    public static boolean matches(int style, int other) {
        return style == other;
    }
}
