package app.net;

import java.util.Comparator;

/**
 * Orders cipher suite names ignoring their "TLS_" or "SSL_" prefix, so that the two spellings of
 * one suite compare equal.
 */
public final class NameComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        int lengthA = a.length();
        int lengthB = b.length();
        if (lengthA != lengthB) {
            return lengthA < lengthB ? -1 : 1;
        }
        return 0;
    }
}
