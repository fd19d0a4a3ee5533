/*
 * Extracts a 33-bit value packed into five bytes of one packet, and returns -9223372036854775807
 * whenever the packet does not qualify.
 */
package app.util;

import app.bytes.ParsableBuffer;

public abstract class TimestampParser {
    // Reads the clock reference from the packet's adaptation field, if one is present.
    public static long parseTimestamp(ParsableBuffer buffer, int position, int pid) {
        buffer.setPosition(position);
        if(buffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = buffer.readInt();
        if((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        if((header & 0x1FFF00) >> 8 != pid) {
            return -9223372036854775807L;
        }
        // Each readUnsignedByte advances the buffer, so these tests must keep this order: flag
        // 0x20, a byte of at least 7, seven bytes left, then bit 0x10.
        if((header & 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 && (buffer.readUnsignedByte() & 0x10) == 16) {
            byte[] bytes = new byte[6];
            buffer.readBytes(bytes, 0, 6);
            // Bytes 0 to 3 give bits 32 to 1 and the top bit of byte 4 gives bit 0, so bytes 00 00
            // 00 01 80 yield 3.
            return (255L & ((long)bytes[0])) << 25 | (255L & ((long)bytes[1])) << 17 | (255L & ((long)bytes[2])) << 9 | (255L & ((long)bytes[3])) << 1 | (255L & ((long)bytes[4])) >> 7;
        }
        return -9223372036854775807L;
    }
}
