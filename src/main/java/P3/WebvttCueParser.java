/*
 * Builds a WebvttCueInfo from a matched timing line and the text lines after it. The timestamps
 * are converted by WebvttParserUtil.e, and the body is read from the byte array until a blank
 * line.
 */
package P3;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import N2.ParsableByteArray;

/**
 * Parses WebVTT cues: a matches a timing line "start --> end settings"; d reads
 * the cue's text lines after it, up to a blank line.
 */
public final class WebvttCueParser {
    /**
     * Group 1 is the start, 2 the end, 3 the trailing settings. For example, "00:01.000 -->
     * 00:02.500 align:start" gives 1,000,000 and 2,500,000 µs.
     */
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private WebvttCueParser() {
    }

    public static WebvttCueInfo d(String id, Matcher timing, ParsableByteArray data, List<WebvttCssStyle> styles) {
        long start;
        long end;
        try {
            start = WebvttParserUtil.e(timing.group(1));
            end = WebvttParserUtil.e(timing.group(2));
        } catch (NumberFormatException e) {
            N2.b_2.A("WebvttCueParser", "Skipping cue with bad header: " + timing.group());
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = data.h(I7.g_2.c);
        // Reading ends at a blank line, which is consumed, or at the end of data. Lines are
        // trimmed and joined with "\n".
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = data.h(I7.g_2.c);
        }
        // The optional group may be null when nothing follows the end time.
        String settings = timing.group(3);
        return new WebvttCueInfo(id, text.toString(), start, end, settings == null ? "" : settings.trim());
    }
}
