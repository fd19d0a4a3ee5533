package Kj;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under its shrunk name: its calls hand on to the real functions. */
public final class f_2 {
    private f_2() {
    }

    /** indexOf(char, startIndex, ignoreCase) with the defaults of the mask's bits. */
    public static int u(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        // Bit 2 of the mask takes the default start (0), bit 4 the default ignoreCase (false).
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** trim(): the text without leading and trailing whitespace. */
    public static CharSequence O(CharSequence text) {
        return StringsKt.trim(text);
    }
}
