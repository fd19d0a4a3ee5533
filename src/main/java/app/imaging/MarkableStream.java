/*
 * Buffers an input stream so image decoding can mark a point and rewind to it. Bytes come from the
 * wrapped stream into buf, and reads are served from it between pos and count. mark moves the
 * unread bytes to the front and sets the mark at 0, so reset() only has to move pos back to 0.
 * fill() keeps or drops the marked bytes, growing buf when a mark needs more room.
 */
package app.imaging;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream for image decoding whose mark can cover its whole buffer: buf holds the
 * bytes read since the mark (up to markLimit), so reset() can rewind over them.
 */
public final class MarkableStream extends FilterInputStream {
    public byte[] buf;
    public int markLimit;
    private int count;
    private int pos;
    private int markPos = -1;

    public MarkableStream(InputStream in, int size) {
        super(in);
        this.buf = new byte[size];
    }

    private boolean fill() throws IOException {
        // The mark lapses once the bytes read past it reach the larger of markLimit and the buffer
        // size. With buf 16 and mark(32), fill doubles buf to 32 at pos 16, then drops the mark at
        // pos 32, so a later reset() throws.
        if (markPos < 0 || pos - markPos >= Math.max(markLimit, buf.length)) {
            markPos = -1;
            pos = 0;
            count = 0;
        } else if (pos >= buf.length) {
            byte[] bigger = new byte[buf.length * 2];
            System.arraycopy(buf, 0, bigger, 0, count);
            buf = bigger;
        }
        // Reads fill the space after pos, so marked bytes before it stay put; a return of 0 or -1
        // counts as end of stream.
        int read = in.read(buf, pos, buf.length - pos);
        if (read <= 0) {
            return false;
        }
        count = pos + read;
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && !fill()) {
            return -1;
        }
        return buf[pos++] & 0xFF;
    }

    @Override
    public synchronized int read(byte[] target, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (pos >= count && !fill()) {
            return -1;
        }
        // Returns no more than is buffered; callers needing more must read again.
        int n = Math.min(length, count - pos);
        System.arraycopy(buf, pos, target, offset, n);
        pos += n;
        return n;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        // markLimit only grows, so an earlier, larger limit still holds.
        markLimit = Math.max(markLimit, readLimit);
        if (markPos < 0 || pos > 0) {
            // Keep the unread bytes at the start of the buffer so the mark is at 0.
            System.arraycopy(buf, pos, buf, 0, count - pos);
            count -= pos;
            pos = 0;
        }
        markPos = 0;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPos < 0) {
            throw new IOException("Mark has been invalidated");
        }
        // Rewinds to the mark; the same bytes can be reread any number of times.
        pos = markPos;
    }

    @Override
    public synchronized int available() throws IOException {
        return (count - pos) + in.available();
    }
}
