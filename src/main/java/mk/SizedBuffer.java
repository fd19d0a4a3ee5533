package mk;

import java.io.EOFException;

import okio.Buffer;

/**
 * A byte buffer (over Okio's Buffer): written at its end, read from its start; b is
 * the number of bytes it holds.
 */
public final class SizedBuffer {
    public final Buffer buffer = new Buffer();
    public long b;

    /** Writes one byte. */
    public SizedBuffer g0(int value) {
        buffer.writeByte(value);
        b = buffer.size();
        return this;
    }

    /** Writes the UTF-8 of text from begin (inclusive) to end (exclusive). */
    public SizedBuffer k0(int begin, String text, int end) {
        buffer.writeUtf8(text, begin, end);
        b = buffer.size();
        return this;
    }

    /** Writes the UTF-8 of text. */
    public SizedBuffer l0(String text) {
        buffer.writeUtf8(text);
        b = buffer.size();
        return this;
    }

    /** Reads one byte. */
    public byte P() throws EOFException {
        byte value = buffer.readByte();
        b = buffer.size();
        return value;
    }

    /** Reads the next byteCount bytes as a byte string. */
    public ByteStringHolder R(long byteCount) throws EOFException {
        ByteStringHolder value = new ByteStringHolder(buffer.readByteString(byteCount));
        b = buffer.size();
        return value;
    }
}
