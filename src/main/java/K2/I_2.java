package K2;

import java.util.Locale;

/**
 * MIME type helpers (shrunk name): l(type) gives the normalized type (trimmed, lower case).
 */
public final class I_2 {
    private I_2() {
    }

    public static String l(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
