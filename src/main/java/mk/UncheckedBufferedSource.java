package mk;

import java.io.IOException;

import okio.BufferedSource;

/** Okio's BufferedSource with unchecked I/O failures: its calls hand on to the real source. */
public final class UncheckedBufferedSource {
    public final BufferedSource source;

    public UncheckedBufferedSource(BufferedSource source) {
        this.source = source;
    }

    /** readUtf8LineStrict(limit) */
    public String K(long limit) {
        try {
            return source.readUtf8LineStrict(limit);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
