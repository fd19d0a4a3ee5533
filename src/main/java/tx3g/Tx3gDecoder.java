package tx3g;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import subtitle.CueTextParser;

/**
 * As used by its caller (anr.TraceFeatureFactory, "application/x-quicktime-tx3g"): a 3GPP
 * timed-text sample is a 16-bit text length then the text (UTF-8, or UTF-16 after a byte-order
 * mark); the sample gives one cue lasting as long as the sample is shown (its timing comes from the
 * container). The initialization data (the sample description's default style) is kept.
 */
public final class Tx3gDecoder extends CueTextParser {
    public final List<byte[]> initializationData;

    public Tx3gDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        if (length < 2) {
            return cues;
        }
        int textLength = Math.min(((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF), length - 2);
        if (textLength <= 0) {
            return cues;
        }
        int start = offset + 2;
        String text;
        if (textLength >= 2 && (data[start] & 0xFF) == 0xFE && (data[start + 1] & 0xFF) == 0xFF) {
            text = new String(data, start, textLength, StandardCharsets.UTF_16);
        } else if (textLength >= 2 && (data[start] & 0xFF) == 0xFF && (data[start + 1] & 0xFF) == 0xFE) {
            text = new String(data, start, textLength, StandardCharsets.UTF_16);
        } else {
            text = new String(data, start, textLength, StandardCharsets.UTF_8);
        }
        cues.add(new P3.WebvttCueInfo("1", text, 0, Long.MAX_VALUE, ""));
        return cues;
    }
}
