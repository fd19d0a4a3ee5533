/*
 * Small helpers. closeQuietly closes a stream and ignores checked failures, and messageWithCause
 * joins a prefix with a throwable's message; buildMessage and formatMessage forward to it.
 * toLongArray widens an int array or passes a long array through.
 */
package app.util;

import java.io.Closeable;
import java.io.Serializable;

public abstract class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        // Null is a no-op. Runtime exceptions and errors still propagate; only other exceptions,
        // such as IOException, are ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
    /** The same text as messageWithCause: the prefix followed by the throwable's message. */
    public static final String buildMessage(String prefix, Throwable throwable) {
        return messageWithCause(prefix, throwable);
    }

    public static final String messageWithCause(String prefix, Throwable throwable) {
        String result;
        // With a prefix, a null message counts as empty. A null prefix gives the message alone, or
        // the empty string if that is null too.
        if (prefix != null) {
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }

            result = prefix + message;
            if (result != null) {
                return result;
            }
        }

        String fallback = throwable.getMessage();
        result = "";
        if (fallback != null) {
            result = fallback;
        }

        return result;
    }
    public static long[] toLongArray(Serializable value) {

        // Example: int[]{1, -2} becomes long[]{1L, -2L}; a long[] is returned as is, and any other
        // value gives null.
        if (value instanceof int[]) {
            int length = ((int[])value).length;
            long[] longs = new long[length];

            for(int i = 0; i < length; ++i) {
                longs[i] = (long)((int[])value)[i];
            }

            return longs;
        } else {
            return value instanceof long[] ? (long[])value : null;
        }
    }

    /** The prefix followed by the throwable's message (same as messageWithCause). */
    public static String formatMessage(String prefix, Throwable throwable) {
        return messageWithCause(prefix, throwable);
    }
}
