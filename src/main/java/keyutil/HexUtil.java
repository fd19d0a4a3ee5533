package keyutil;

/**
 * Hex digits and the shared buffer a SHA-256 digest is written into as 64 hex characters
 * (callers fill it under its own lock).
 */
public final class HexUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] SHA_BUFFER = new char[64];

    private HexUtil() {
    }
}
