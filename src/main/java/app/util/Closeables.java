package app.util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closing at the end of a use block, as Kotlin's use { } does. */
public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes the resource; when the block failed with cause, a failure to close is added to cause
     * as suppressed instead of replacing it. A null resource is skipped.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
