package helpers;

/**
 * Text helpers.
 */
public final class Texts {
    private Texts() {
    }

    /** The number followed by the unit text, e.g. 3 and " min" give "3 min". */
    public static String join(int number, String text) {
        return number + text;
    }
}
