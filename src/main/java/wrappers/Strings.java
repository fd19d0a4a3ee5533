/*
 * Joins two strings, writing "null" for either null argument.
 */
package wrappers;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
