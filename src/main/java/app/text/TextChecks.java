/*
 * Reports whether text is null or has no characters.
 */
package app.text;

/** Text checks. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
