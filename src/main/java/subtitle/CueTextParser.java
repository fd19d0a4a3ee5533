package subtitle;

import java.nio.charset.StandardCharsets;
import java.util.List;

import H3.SubtitleParseOptions;
import N2.Consumer;

/**
 * The common part of the subtitle parsers the subtitle parser factory (anr.TraceFeatureFactory)
 * makes: a parser turns the bytes of one subtitle sample or file into cues (P3.WebvttCueInfo); b0 hands
 * those the options ask for to the output, z gives them all at once.
 */
public abstract class CueTextParser implements H3.j {

    /** Parses data[offset, offset + length) into cues, in order. */
    protected abstract List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length);

    @Override
    public void b0(byte[] data, int offset, int length, SubtitleParseOptions options, Consumer output) {
        app.util.s0_2.d(new sg.a_2(parse(data, offset, length)), options, output);
    }

    @Override
    public H3.ParsedCues z(byte[] data, int offset, int length) {
        return new H3.ParsedCues(new java.util.ArrayList<Object>(parse(data, offset, length)));
    }

    @Override
    public void a() {
    }

    protected static String utf8(byte[] data, int offset, int length) {
        String text = new String(data, offset, length, StandardCharsets.UTF_8);
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /** "h:mm:ss" followed by a fraction after ',' or '.', in microseconds (-1 when malformed). */
    protected static long clockTimeUs(String time) {
        try {
            String[] parts = time.trim().replace(',', '.').split(":");
            double seconds = 0;
            for (String part : parts) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            return (long) Math.round(seconds * 1_000_000d);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
