package app.text;

import kotlin.text.StringsKt;

/**
 * As used by its callers: string helpers (Kotlin's StringsKt under another name), delegating
 * to kotlin.text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether two strings are equal, optionally ignoring case; two nulls are equal. */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** Whether text contains other, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Index of the first occurrence of other in text at or after startIndex, or -1. As in
     * Kotlin's default-argument form, mask bit 2 means startIndex is 0 and bit 4 that case is
     * not ignored.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
