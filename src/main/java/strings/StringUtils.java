package strings;

import kotlin.text.StringsKt;

/** As used by its callers: Kotlin text helpers under another name (kotlin.text). */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether text contains other, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
