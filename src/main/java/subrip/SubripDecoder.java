package subrip;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import subtitle.CueTextParser;

/**
 * As used by its caller (anr.TraceFeatureFactory, "application/x-subrip"): parses SubRip
 * (.srt) blocks: an optional counter line, a "start --> end" timing line, then text lines up to a
 * blank line; markup tags are dropped.
 */
public final class SubripDecoder extends CueTextParser {
    private static final Pattern TIMING = Pattern.compile("^\\s*(\\S+)\\s*-->\\s*(\\S+).*$");
    private static final Pattern TAG = Pattern.compile("\\{[^}]*\\}|<[^>]*>");

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        String[] lines = utf8(data, offset, length).split("\r\n|\n|\r", -1);
        int i = 0;
        while (i < lines.length) {
            Matcher timing = TIMING.matcher(lines[i]);
            if (!timing.matches()) {
                i++;
                continue;
            }
            long start = clockTimeUs(timing.group(1));
            long end = clockTimeUs(timing.group(2));
            StringBuilder text = new StringBuilder();
            for (i++; i < lines.length && !lines[i].trim().isEmpty(); i++) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(TAG.matcher(lines[i].trim()).replaceAll(""));
            }
            if (start >= 0 && end >= 0) {
                cues.add(new P3.WebvttCueInfo(String.valueOf(cues.size() + 1), text.toString(), start, end, ""));
            }
        }
        return cues;
    }
}
