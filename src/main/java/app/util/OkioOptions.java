package app.util;

import okio.ByteString;
import okio.Options;

/**
 * Okio's Options of byte strings: b(strings) makes the prefix index a reader selects among them
 * with.
 */
public final class OkioOptions {
    private OkioOptions() {
    }

    public static Options b(mk.ByteStringHolder[] strings) {
        ByteString[] values = new ByteString[strings.length];
        for (int i = 0; i < strings.length; i++) {
            values[i] = strings[i].bytes;
        }
        return Options.of(values);
    }
}
