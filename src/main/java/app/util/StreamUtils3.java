package app.util;

import java.io.IOException;

import java.io.Closeable;

public abstract class StreamUtils3 {
    /**
     * A null source is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable source) {
        if (source != null) {
            try {
                source.close();
            } catch (IOException ignored) {

            }

        }
    }
}
