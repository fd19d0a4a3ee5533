package P3;

import java.util.regex.Pattern;

import K2.ParserException;
import N2.ParsableByteArray;

/**
 * WebVTT helpers: d checks the WEBVTT header line; e parses a timestamp.
 */
public final class WebvttParserUtil {
    private static final Pattern HEADER = Pattern.compile("^\uFEFF?WEBVTT((\\u0020|\u0009).*)?$");

    private WebvttParserUtil() {
    }

    public static void d(ParsableByteArray data) throws ParserException {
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
