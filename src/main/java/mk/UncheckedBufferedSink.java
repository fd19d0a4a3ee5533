/*
 * Wraps an Okio BufferedSink so its write calls throw UncheckedIOException instead of IOException.
 * Each write returns this, so writes chain, as in J("n=").L(5).v(10).
 */
package mk;

import java.io.IOException;

import okio.BufferedSink;

/** Okio's BufferedSink with unchecked I/O failures: its calls hand on to the real sink. */
public final class UncheckedBufferedSink {
    public final BufferedSink sink;

    /**
     * The sink is held as given, and no buffering of its own is added.
     */
    public UncheckedBufferedSink(BufferedSink sink) {
        this.sink = sink;
    }

    /** writeDecimalLong */
    public UncheckedBufferedSink L(long v) {
        try {
            sink.writeDecimalLong(v);
        } catch (IOException e) {
            // The IOException is kept as the cause, so callers can still reach the original
            // failure.
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }

    /** writeByte */
    public UncheckedBufferedSink v(int b) {
        try {
            sink.writeByte(b);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }

    /** writeUtf8 */
    public UncheckedBufferedSink J(String text) {
        try {
            sink.writeUtf8(text);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }
}
