package mk;

/**
 * The Base64 alphabet (standard), as bytes indexed by value.
 */
public final class Base64Tables {
    public static final byte[] decodeMap =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private Base64Tables() {
    }
}
