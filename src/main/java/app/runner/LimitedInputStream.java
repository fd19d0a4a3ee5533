/*
 * Caps how many bytes can be read or skipped through a wrapped stream by counting down a byte
 * budget, reporting end of stream once the budget reaches zero even if the wrapped stream holds
 * more. mark() saves the budget and reset() restores it together with the wrapped stream's
 * position.
 */
package app.runner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Limits reads from the wrapped stream to a fixed number of bytes.
public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means no mark yet; reset() refuses to run until mark() stores the budget here.
     */
    public long markedLimit = -1;
    /**
     * Starts at 1048577 bytes; reads and skips lower it and reset() restores it, and it cannot go
     * below zero because each request is clamped to it.
     */
    public long remainingLimit = 1048577L;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final int available() throws IOException {
        // Clamped to the budget and cast to int: 500 bytes available with 200 left reports 200.
        return (int) Math.min(in.available(), this.remainingLimit);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        in.mark(readLimit);
        this.markedLimit = remainingLimit;
    }

    @Override
    public final int read() throws IOException {
        // Once the budget is spent, -1 is returned without touching the wrapped stream.
        if (this.remainingLimit == 0) {
            return -1;
        } else {
            int value = in.read();
            if (value != -1) {
                this.remainingLimit--;
            }
            return value;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markedLimit == -1) {
            throw new IOException("Mark not set");
        } else {
            in.reset();
            this.remainingLimit = markedLimit;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        // The budget drops by what the wrapped stream actually skipped, which can be less than
        // requested.
        long bytesToSkip = Math.min(count, this.remainingLimit);
        long actualSkipped = in.skip(bytesToSkip);
        this.remainingLimit -= actualSkipped;
        return actualSkipped;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remainingLimit == 0) {
            return -1;
        } else {
            // The request is shortened to the budget: asking for 4096 bytes with 100 left reads at
            // most 100.
            int bytesToRead = (int) Math.min(length, this.remainingLimit);
            int bytesRead = in.read(buffer, offset, bytesToRead);
            if (bytesRead != -1) {
                this.remainingLimit -= bytesRead;
            }
            return bytesRead;
        }
    }
}
