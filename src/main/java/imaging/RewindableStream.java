package imaging;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pools.ArrayPool;

/** A buffered, markable stream over an image file; release() closes it. */
public final class RewindableStream extends BufferedInputStream {
    public final ArrayPool pool;

    public RewindableStream(InputStream in, ArrayPool pool) {
        super(in, 64 * 1024);
        this.pool = pool;
        mark(5 * 1024 * 1024);
    }

    public void release() {
        try {
            close();
        } catch (IOException ignored) {
        }
    }
}
