package app.util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closing at the end of a use block (Kotlin's use { }): a close failure is added to cause as suppressed. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
