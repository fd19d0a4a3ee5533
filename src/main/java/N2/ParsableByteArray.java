package N2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A byte array read from a position up to a limit (the media parser's parsable
 * byte array): a the data, b the read position, c the limit.
 */
public final class ParsableByteArray {
    public byte[] a;
    public int b;
    public int c;

    public ParsableByteArray() {
        this.a = new byte[0];
    }

    public ParsableByteArray(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    /** Resets to read data up to limit, from position 0. */
    public void D(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    /** Bytes left to read. */
    public int a() {
        return this.c - this.b;
    }

    public void F(int position) {
        if (position < 0 || position > this.c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.c);
        }
        this.b = position;
    }

    public void G(int count) {
        F(this.b + count);
    }

    public int t() {
        return this.a[this.b++] & 0xFF;
    }

    public void e(byte[] buffer, int offset, int length) {
        System.arraycopy(this.a, this.b, buffer, offset, length);
        this.b += length;
    }

    public String r(int length, Charset charset) {
        String text = new String(this.a, this.b, length, charset);
        this.b += length;
        return text;
    }

    /**
     * Reads a line ending in \n, \r or \r\n (not included); null at the limit. A UTF-8 byte order
     * mark at the start of the data is skipped.
     */
    public String h(Charset charset) {
        if (a() == 0) {
            return null;
        }
        if (this.b == 0 && a() >= 3 && (this.a[0] & 0xFF) == 0xEF && (this.a[1] & 0xFF) == 0xBB
                && (this.a[2] & 0xFF) == 0xBF && StandardCharsets.UTF_8.equals(charset)) {
            this.b = 3;
        }
        int end = this.b;
        while (end < this.c && this.a[end] != '\n' && this.a[end] != '\r') {
            end++;
        }
        String line = new String(this.a, this.b, end - this.b, charset);
        this.b = end;
        if (this.b < this.c && this.a[this.b] == '\r') {
            this.b++;
        }
        if (this.b < this.c && this.a[this.b] == '\n') {
            this.b++;
        }
        return line;
    }

    @Override
    public String toString() {
        return "ParsableByteArray{position=" + this.b + ", limit=" + this.c + ", data=" + Arrays.toString(Arrays.copyOf(this.a, Math.min(this.c, 16))) + "}";
    }
}
