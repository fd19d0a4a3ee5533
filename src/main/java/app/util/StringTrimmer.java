package app.util;

/** Cuts a text to at most max characters (a shorter text, or null, comes back as it is). */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    public static String trim(int max, String text) {
        if (text == null || max < 0 || text.length() <= max) {
            return text;
        }
        return text.substring(0, max);
    }
}
