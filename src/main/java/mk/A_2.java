package mk;

import java.io.IOException;

import okio.BufferedSink;

/** Okio's BufferedSink under its shrunk name: its calls hand on to the real sink. */
public final class A_2 {
    public final BufferedSink sink;

    public A_2(BufferedSink sink) {
        this.sink = sink;
    }

    /** writeDecimalLong */
    public A_2 L(long v) {
        try {
            sink.writeDecimalLong(v);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }

    /** writeByte */
    public A_2 v(int b) {
        try {
            sink.writeByte(b);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }

    /** writeUtf8 */
    public A_2 J(String text) {
        try {
            sink.writeUtf8(text);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }
}
