package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The measurement raw-event message (project class): its name, time (ms), the time
 * of the previous event of that name, its count and its parameters (each kept as its encoded
 * bytes). B() starts a builder; w/y set the name and time; mergeFrom reads the protobuf wire form
 * (1 params, 2 name, 3 timestamp, 4 previous timestamp, 5 count).
 */
public class RawEventMessage {
    public String name = "";
    public long timestampMillis;
    public long previousTimestampMillis;
    public long count;
    public final List<byte[]> params = new ArrayList<>();

    public static RawEventMessageBuilder B() {
        return new RawEventMessageBuilder(new RawEventMessage());
    }

    public static void w(RawEventMessage event, String name) {
        event.name = name;
    }

    public static void y(long timestampMillis, RawEventMessage event) {
        event.timestampMillis = timestampMillis;
    }

    /** Reads the encoded fields of data into this event. */
    public void mergeFrom(byte[] data) throws IOException {
        int[] pos = {0};
        while (pos[0] < data.length) {
            long tag = readVarint(data, pos);
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (wireType == 0) {
                long value = readVarint(data, pos);
                if (field == 3) {
                    timestampMillis = value;
                } else if (field == 4) {
                    previousTimestampMillis = value;
                } else if (field == 5) {
                    count = value;
                }
            } else if (wireType == 2) {
                int length = (int) readVarint(data, pos);
                if (length < 0 || pos[0] + length > data.length) {
                    throw new IOException("Truncated message");
                }
                byte[] bytes = java.util.Arrays.copyOfRange(data, pos[0], pos[0] + length);
                pos[0] += length;
                if (field == 1) {
                    params.add(bytes);
                } else if (field == 2) {
                    name = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                }
            } else if (wireType == 1) {
                pos[0] += 8;
            } else if (wireType == 5) {
                pos[0] += 4;
            } else {
                throw new IOException("Unsupported wire type " + wireType);
            }
        }
        if (pos[0] > data.length) {
            throw new IOException("Truncated message");
        }
    }

    private static long readVarint(byte[] data, int[] pos) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("Truncated varint");
            }
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("Malformed varint");
    }
}
