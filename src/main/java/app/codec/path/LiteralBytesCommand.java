package app.codec.path;

import com.google.zxing.common.BitArray;

/**
 * Appends a run of bytes from the data as 8-bit values, preceded by a byte count header.
 */
public final class LiteralBytesCommand extends Command {

    public final short start;
    public final short length;

    public LiteralBytesCommand(Command prev, int start, int length) {
        super(prev);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitArray bp, byte[] data) {
        for (int i = 0, start = this.start, length = this.length; i < length; i++) {
            if (i == 0 || (i == 31 && length <= 62)) {
                // Write 5 set bits as a header.
                bp.appendBits(31, 5);
                // Then write the byte count in 16 bits, or in 5 bits per block of up to 31 bytes.
                if (length > 62) {
                    bp.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bp.appendBits(Math.min(length, 31), 5);
                } else {
                    bp.appendBits(length - 31, 5);
                }
            }
            // Finally write the byte itself.
            bp.appendBits(data[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
