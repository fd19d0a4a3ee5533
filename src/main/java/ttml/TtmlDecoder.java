/*
 * Turns a TTML document into cues with a pull parser: it walks the events once, opening a text
 * buffer at each p, filling it from text and br, and emitting a cue at that p's end tag. Times are
 * read in microseconds by timeUs; clock times go to the inherited clockTimeUs.
 */
package ttml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import subtitle.CueTextParser;

/**
 * As used by its caller (anr.TraceFeatureFactory, "application/ttml+xml"): each TTML
 * paragraph (p) is a cue, timed by its begin and end (or dur) attributes, as clock time
 * ("00:00:01.500") or an offset ("1.5s", "1500ms", "2m", "1h"); span text is joined and br breaks
 * a line.
 */
public final class TtmlDecoder extends CueTextParser {

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(utf8(data, offset, length)));
            // A null buffer means no p is open, so text, br and end tags outside a paragraph are
            // ignored.
            StringBuilder text = null;
            long start = -1;
            long end = -1;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG && "p".equals(name)) {
                    text = new StringBuilder();
                    start = timeUs(parser.getAttributeValue(null, "begin"));
                    end = timeUs(parser.getAttributeValue(null, "end"));
                    long duration = timeUs(parser.getAttributeValue(null, "dur"));
                    // Without end, begin plus dur is used: begin 1s and dur 2.5s give an end of
                    // 3,500,000 µs.
                    if (end < 0 && start >= 0 && duration >= 0) {
                        end = start + duration;
                    }
                } else if (event == XmlPullParser.START_TAG && "br".equals(name) && text != null) {
                    text.append('\n');
                } else if (event == XmlPullParser.TEXT && text != null) {
                    // Each whitespace run becomes one space, so source indentation and line breaks
                    // inside a p don't reach the cue.
                    text.append(parser.getText().replaceAll("\\s+", " "));
                } else if (event == XmlPullParser.END_TAG && "p".equals(name) && text != null) {
                    if (start >= 0) {
                        // A p without a readable begin is dropped; ids count the emitted cues from
                        // 1; a missing end shows the cue until Long.MAX_VALUE.
                        cues.add(new P3.WebvttCueInfo(String.valueOf(cues.size() + 1), text.toString().trim(), start, end < 0 ? Long.MAX_VALUE : end, ""));
                    }
                    text = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to parse TTML", e);
        }
        return cues;
    }

    private static long timeUs(String value) {
        if (value == null || value.isEmpty()) {
            return -1;
        }
        value = value.trim();
        try {
            // ms must be checked before s, since "1500ms" also ends in s; it gives 1500 × 1,000 =
            // 1,500,000 µs.
            if (value.endsWith("ms")) {
                return (long) (Double.parseDouble(value.substring(0, value.length() - 2)) * 1_000d);
            } else if (value.endsWith("s")) {
                return (long) (Double.parseDouble(value.substring(0, value.length() - 1)) * 1_000_000d);
            } else if (value.endsWith("m")) {
                return (long) (Double.parseDouble(value.substring(0, value.length() - 1)) * 60_000_000d);
            } else if (value.endsWith("h")) {
                return (long) (Double.parseDouble(value.substring(0, value.length() - 1)) * 3_600_000_000d);
            }
        } catch (NumberFormatException e) {
            // An unparsable offset such as "xs" yields -1, treated like an absent attribute.
            return -1;
        }
        return clockTimeUs(value);
    }
}
