package subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The PGS (Blu-ray presentation graphics) subtitle parser of the subtitle parser factory
 * (app.runner.EmojiTypefaceHolder kind 3, "application/pgs"): reads the sample's segments (type,
 * 16-bit length). PGS subtitles are bitmaps, which this build does not render: a presentation
 * composition that shows objects gives a cue without text (its timing comes from the container).
 */
public final class PgsParser extends CueTextParser {
    private static final int SECTION_TYPE_PRESENTATION_COMPOSITION = 0x16;

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        int position = offset;
        int limit = offset + length;
        while (position + 3 <= limit) {
            int type = data[position] & 0xFF;
            int sectionLength = ((data[position + 1] & 0xFF) << 8) | (data[position + 2] & 0xFF);
            int body = position + 3;
            if (body + sectionLength > limit) {
                break;
            }
            // width(2) height(2) frame rate(1) composition number(2) state(1) palette update(1)
            // palette id(1) object count(1)
            if (type == SECTION_TYPE_PRESENTATION_COMPOSITION && sectionLength >= 11 && (data[body + 10] & 0xFF) > 0) {
                cues.add(new P3.WebvttCueInfo(String.valueOf(cues.size() + 1), "", 0, Long.MAX_VALUE, ""));
            }
            position = body + sectionLength;
        }
        return cues;
    }
}
