package app.util;

import java.util.Locale;

/**
 * ASCII helpers (shrunk name): c lower-cases.
 */
public final class F4_2 {
    private F4_2() {
    }

    public static String c(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
