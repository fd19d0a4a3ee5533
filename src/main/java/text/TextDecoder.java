package text;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import subtitle.CueTextParser;

/**
 * Merged class (shrunk build), by kind:
 * kind 12 parses WebVTT in MP4 samples (anr.TraceFeatureFactory, "application/x-mp4-vtt"): each
 * 'vttc' box is a cue whose text is its 'payl' box and whose settings its 'sttg' box ('vtte' boxes
 * are empty cues); the sample's timing comes from the container;
 * kind 0 is the APM's time source (SdkCore.getTextDecoder(), the screen-loading tracer's clock):
 * a monotonic time in microseconds.
 */
public final class TextDecoder extends CueTextParser {
    private static final int TYPE_VTTC = 0x76747463;
    private static final int TYPE_PAYL = 0x7061796C;
    private static final int TYPE_STTG = 0x73747467;

    public final int kind;

    public TextDecoder(int kind) {
        this.kind = kind;
    }

    /** Kind 0: a monotonic time in microseconds (for durations). */
    public long monotonicMicros() {
        return System.nanoTime() / 1000L;
    }

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        int position = offset;
        int limit = offset + length;
        while (position + 8 <= limit) {
            int size = readInt(data, position);
            int type = readInt(data, position + 4);
            if (size < 8 || position + size > limit) {
                throw new IllegalArgumentException("Incomplete Mp4Webvtt box");
            }
            if (type == TYPE_VTTC) {
                String text = "";
                String settings = "";
                int inner = position + 8;
                int end = position + size;
                while (inner + 8 <= end) {
                    int innerSize = readInt(data, inner);
                    int innerType = readInt(data, inner + 4);
                    if (innerSize < 8 || inner + innerSize > end) {
                        break;
                    }
                    String value = new String(data, inner + 8, innerSize - 8, StandardCharsets.UTF_8);
                    if (innerType == TYPE_PAYL) {
                        text = value.trim();
                    } else if (innerType == TYPE_STTG) {
                        settings = value.trim();
                    }
                    inner += innerSize;
                }
                cues.add(new P3.WebvttCueInfo(String.valueOf(cues.size() + 1), text, 0, Long.MAX_VALUE, settings));
            }
            position += size;
        }
        return cues;
    }

    private static int readInt(byte[] data, int position) {
        return ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
    }
}
