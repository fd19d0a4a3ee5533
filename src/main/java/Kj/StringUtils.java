package Kj;

import kotlin.text.StringsKt;

/** As used by its callers: Kotlin text helpers under a shrunk name (kotlin.text). */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The part of text before the first delimiter, or all of it when there is none. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /**
     * The part of text after the last delimiter, or missing when there is none (arguments in
     * the order the callers pass them: delimiter, text, value when missing).
     */
    public static String substringAfterLast(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
