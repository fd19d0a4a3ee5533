/*
 * Turns one hexadecimal character into its numeric value, accepting either letter case.
 */
package nk;

/**
 * Hex digit decoding: decodeDigit gives 0-15 for '0'-'9', 'a'-'f' and 'A'-'F'.
 */
public final class HexUtils {
    private HexUtils() {
    }

    public static int decodeDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            // The offset from 'a' plus ten, so 'c' gives 2 + 10 = 12.
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
