package formatting;

/** Small text formats. */
public final class TextFormats {
    private TextFormats() {
    }

    /** The number followed by the unit, e.g. 5 and " min" give "5 min". */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }
}
