/*
 * Parses an ID3v2 tag of major version 2, 3 or 4 from a byte array into a MediaItem of raw frames.
 * decode checks the header, skips any extended header, then walks frame headers until it meets
 * padding, a frame that overruns the data, or the end. Each frame the predicate accepts is copied
 * out with its id. The helpers synchSafe and int32 read the two 4-byte size encodings.
 */
package app.tags;

import app.camera3.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an ID3v2 tag (header included) into its frames, keeping those the predicate accepts.
 * Only the frame layout is read (ids and payloads); the payloads are kept raw.
 */
public final class TagDecoder {
    private final FramePredicate framePredicate;

    public TagDecoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** Returns null when data does not start with an ID3 header of a known version. */
    public MediaItem decode(int size, byte[] data) {
        // end is bounded by both size and the array, so no read passes either; 10 is the fixed
        // ID3v2 header length.
        int end = Math.min(size, data.length);
        if (end < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int majorVersion = data[3] & 0xFF;
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        int flags = data[5] & 0xFF;
        int position = 10;
        // Flag bit 0x40 marks an extended header in v3 and v4; the position + 4 check keeps its
        // size read inside the data.
        if (majorVersion >= 3 && (flags & 0x40) != 0 && position + 4 <= end) {
            // Skips the extended header.
            int extendedSize = majorVersion == 4 ? synchSafe(data, position) : int32(data, position);
            // A v3 size leaves out its own 4 bytes and a v4 size counts them, so size 6 moves
            // position from 10 to 20 in v3 but to 16 in v4.
            position += majorVersion == 4 ? extendedSize : extendedSize + 4;
        }
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<MediaItem.Entry> entries = new ArrayList<>();
        // A frame header must fit whole: v2 has a 3-byte id and 3-byte size, v3 and v4 a 4-byte
        // id, 4-byte size and two more bytes that are not read.
        while (position + headerLength <= end) {
            int id0 = data[position] & 0xFF;
            int id1 = data[position + 1] & 0xFF;
            int id2 = data[position + 2] & 0xFF;
            // v2 ids have no fourth byte, so id3 is 0 and the padding check tests only the three
            // real bytes.
            int id3 = majorVersion == 2 ? 0 : data[position + 3] & 0xFF;
            if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0) {
                break; // padding
            }
            int frameSize;
            if (majorVersion == 2) {
                // The v2 size is 3 bytes big-endian, e.g. 00 01 02 gives 258.
                frameSize = ((data[position + 3] & 0xFF) << 16) | ((data[position + 4] & 0xFF) << 8) | (data[position + 5] & 0xFF);
            } else if (majorVersion == 4) {
                frameSize = synchSafe(data, position + 4);
            } else {
                frameSize = int32(data, position + 4);
            }
            int payloadStart = position + headerLength;
            // A negative size (a v3 int32 with its top bit set) or one that runs past end stops
            // the walk; frames already read are kept.
            if (frameSize < 0 || frameSize > end - payloadStart) {
                break;
            }
            if (framePredicate == null || framePredicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                byte[] payload = new byte[frameSize];
                System.arraycopy(data, payloadStart, payload, 0, frameSize);
                entries.add(new MediaItem.Entry(new String(data, position, idLength, java.nio.charset.StandardCharsets.ISO_8859_1), payload));
            }
            // Frames the predicate rejects still advance the position past their payload.
            position = payloadStart + frameSize;
        }
        return new MediaItem(entries);
    }

    private static int synchSafe(byte[] data, int offset) {
        // Keeps the low 7 bits of each byte, e.g. 00 00 02 01 gives 2 * 128 + 1 = 257.
        return ((data[offset] & 0x7F) << 21) | ((data[offset + 1] & 0x7F) << 14) | ((data[offset + 2] & 0x7F) << 7) | (data[offset + 3] & 0x7F);
    }

    private static int int32(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
