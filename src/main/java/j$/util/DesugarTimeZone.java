package j$.util;

import java.util.TimeZone;

/** The desugar library's TimeZone lookup (j$ name): hands on to java.util.TimeZone. */
public final class DesugarTimeZone {
    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
