package Zj;

/**
 * Shared constants of the shrunk copy of okhttp's internal utilities (shrunk name, from
 * app.chat.sync.LambdaDispatcher kind 15): a is the empty byte array (okhttp's EMPTY_BYTE_ARRAY).
 */
public final class b_2 {
    public static final byte[] a = new byte[0];

    private b_2() {
    }
}
