package P3;

import java.util.regex.Pattern;

import K2.ParserException;
import N2.q_2;

/**
 * WebVTT helpers (shrunk name): d checks the WEBVTT header line; e parses a timestamp.
 */
public final class i_2 {
    private static final Pattern HEADER = Pattern.compile("^\uFEFF?WEBVTT((\\u0020|\u0009).*)?$");

    private i_2() {
    }

    public static void d(q_2 data) throws ParserException {
        int start = data.b;
        String line = data.h(I7.g_2.c);
        if (line == null || !HEADER.matcher(line).matches()) {
            data.F(start);
            throw new ParserException("Expected WEBVTT. Got " + line);
        }
    }

    /** "hh:mm:ss.ttt" or "mm:ss.ttt" in microseconds. */
    public static long e(String timestamp) {
        long value = 0;
        String[] parts = timestamp.split("\\.", 2);
        for (String part : parts[0].split(":")) {
            value = value * 60 + Long.parseLong(part);
        }
        value *= 1000;
        if (parts.length == 2) {
            value += Long.parseLong(parts[1]);
        }
        return value * 1000;
    }
}
