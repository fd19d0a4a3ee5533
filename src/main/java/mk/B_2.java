package mk;

import java.io.IOException;

import okio.BufferedSource;

/** Okio's BufferedSource under its shrunk name: its calls hand on to the real source. */
public final class B_2 {
    public final BufferedSource source;

    public B_2(BufferedSource source) {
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
