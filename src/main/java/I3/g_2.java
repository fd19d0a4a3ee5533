package I3;

/**
 * A byte array read bit by bit (shrunk name of the media parser's parsable bit array): b the
 * data.
 */
public final class g_2 {
    public byte[] b;
    private int byteLimit;
    private int bytePosition;
    private int bitOffset;

    public g_2(byte[] data, int limit) {
        this.b = data;
        this.byteLimit = limit;
    }

    /** Sets the read position in bits. */
    public void q(int bitPosition) {
        this.bytePosition = bitPosition / 8;
        this.bitOffset = bitPosition - this.bytePosition * 8;
    }

    /** Reads count bits (up to 32) as an int, most significant first. */
    public int i(int count) {
        int value = 0;
        for (int n = 0; n < count; n++) {
            int bit = (this.b[this.bytePosition] >> (7 - this.bitOffset)) & 1;
            value = (value << 1) | bit;
            this.bitOffset++;
            if (this.bitOffset == 8) {
                this.bitOffset = 0;
                this.bytePosition++;
            }
        }
        return value;
    }

    public void t(int count) {
        int position = this.bytePosition * 8 + this.bitOffset + count;
        if (position > this.byteLimit * 8) {
            throw new IllegalStateException("Skipped past the limit");
        }
        q(position);
    }

    /** The bits left to read. */
    public int available() {
        return (this.byteLimit - this.bytePosition) * 8 - this.bitOffset;
    }

    public int readBits(int count) {
        return i(count);
    }

    public boolean readBit() {
        return i(1) == 1;
    }

    public void skipBits(int count) {
        t(count);
    }

    public void skipBit() {
        t(1);
    }
}
