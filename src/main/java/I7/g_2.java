package I7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets (shrunk name): c is UTF-8.
 */
public final class g_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    private g_2() {
    }
}
