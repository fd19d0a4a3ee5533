package app.util;

/** Cuts a text to the character limit of its field. */
public final class TextTrimmer {
    private TextTrimmer() {
    }

    public static String trim(int limit, String value) {
        return StringTrimmer.trim(limit, value);
    }
}
