package app.util;

import com.google.common.base.Strings;

/** Guava's Strings.lenientFormat under its shrunk name: hands on to the real one. */
public final class LenientFormatter {
    private LenientFormatter() {
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
