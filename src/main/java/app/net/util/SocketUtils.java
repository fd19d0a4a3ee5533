package app.net.util;

import java.util.Comparator;

import okhttp3.internal.Util;

/** Hands on to OkHttp's Util. */
public final class SocketUtils {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private SocketUtils() {
    }

    /** The elements of first that second also holds, in first's order. */
    public static String[] intersect(String[] first, String[] second, Comparator<? super String> comparator) {
        return Util.intersect(comparator, first, second);
    }
}
