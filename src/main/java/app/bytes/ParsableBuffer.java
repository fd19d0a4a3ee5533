/*
 * Reads big-endian unsigned integers from a byte array through one cursor. Every multi-byte read
 * is built from readUnsignedByte calls, so bytes are consumed in order and the position advances
 * by the width read. setPosition and skipBytes check the new position against the limit.
 */
package app.bytes;

/**
 * A byte array read from a position (the media extractors' parsable byte array): big-endian
 * reads advance the position.
 */
public class ParsableBuffer {
    public byte[] data;
    private int position;
    private int limit;

    /**
     * The limit is the new array's length, so the whole zero-filled buffer is readable.
     */
    public ParsableBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int getPosition() {
        return position;
    }

    public int limit() {
        return limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // A position equal to the limit is allowed and means no bytes are left.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside [0, " + limit + "]");
        }
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Operands are evaluated left to right, so the first byte is the high one: 01 02 gives
        // 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // A first byte of 0x80 or more sets the sign bit, so the int comes back negative.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Four bytes of 7 bits each (ID3 sizes): 00 00 02 01 is 2 * 128 + 1. */
    public int readSynchSafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
