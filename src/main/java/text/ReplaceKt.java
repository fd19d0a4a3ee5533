package text;

import kotlin.text.StringsKt;

/**
 * As used by its callers: string helpers from Kotlin's text package under another name,
 * delegating to kotlin.text.
 */
public final class ReplaceKt {
    private ReplaceKt() {
    }

    /** Whether the two strings are equal, optionally ignoring case (two nulls are equal). */
    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** The decimal long the text holds, or null when it holds none. */
    public static Long parseLong(String text) {
        return text == null ? null : StringsKt.toLongOrNull(text);
    }

    /** The decimal int the text holds, or null when it holds none. */
    public static Integer parseInt(String text) {
        return text == null ? null : StringsKt.toIntOrNull(text);
    }

    /** Every occurrence of oldValue in text replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Whether text starts with prefix, optionally ignoring case. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
