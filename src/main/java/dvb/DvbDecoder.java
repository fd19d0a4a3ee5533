package dvb;

import java.util.ArrayList;
import java.util.List;

import subtitle.CueTextParser;

/**
 * As used by its caller (anr.TraceFeatureFactory, "application/dvbsubs"): reads the segments of
 * a DVB subtitle sample (sync byte 0x0F, type, page id, length) for the composition page named in
 * the initialization data (its first two bytes). DVB subtitles are bitmaps, which this build does
 * not render: a page composition gives a cue without text that lasts its page time-out (seconds).
 */
public final class DvbDecoder extends CueTextParser {
    private static final int PAGE_COMPOSITION_SEGMENT = 0x10;

    public final int compositionPageId;

    public DvbDecoder(List<byte[]> initializationData) {
        byte[] data = initializationData == null || initializationData.isEmpty() ? null : initializationData.get(0);
        this.compositionPageId = data != null && data.length >= 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : -1;
    }

    @Override
    protected List<P3.WebvttCueInfo> parse(byte[] data, int offset, int length) {
        List<P3.WebvttCueInfo> cues = new ArrayList<>();
        int position = offset;
        int limit = offset + length;
        // A PES data field starts with data_identifier 0x20 and subtitle_stream_id 0x00.
        if (length >= 2 && (data[position] & 0xFF) == 0x20 && data[position + 1] == 0) {
            position += 2;
        }
        while (position + 6 <= limit && (data[position] & 0xFF) == 0x0F) {
            int type = data[position + 1] & 0xFF;
            int pageId = ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
            int segmentLength = ((data[position + 4] & 0xFF) << 8) | (data[position + 5] & 0xFF);
            int body = position + 6;
            if (body + segmentLength > limit) {
                break;
            }
            if (type == PAGE_COMPOSITION_SEGMENT && segmentLength >= 1
                    && (compositionPageId < 0 || pageId == compositionPageId)) {
                long timeOutUs = (data[body] & 0xFF) * 1_000_000L;
                cues.add(new P3.WebvttCueInfo(String.valueOf(pageId), "", 0, timeOutUs, ""));
            }
            position = body + segmentLength;
        }
        return cues;
    }
}
