package app.text;

import kotlin.text.StringsKt;

/** As used by its callers: Kotlin text helpers under another name (kotlin.text). */
public final class ReplaceKt {
    private ReplaceKt() {
    }

    /** Whether text contains other, optionally ignoring case. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
