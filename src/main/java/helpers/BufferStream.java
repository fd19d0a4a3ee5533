/*
 * Streams a ByteBuffer's remaining bytes, moving the buffer's own position as it reads.
 */
package helpers;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a ByteBuffer as a stream. */
public final class BufferStream extends InputStream {
    private final ByteBuffer buffer;

    public BufferStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        // Masking keeps bytes in 0 to 255, so a 0xFF byte reads as 255, not as the end signal -1.
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Reads fewer bytes than asked when less remains.
        int count = Math.min(length, buffer.remaining());
        buffer.get(target, offset, count);
        return count;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }
}
