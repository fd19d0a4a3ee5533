package K2;

import java.util.Locale;

/**
 * MIME type helpers: l(type) gives the normalized type (trimmed, lower case).
 */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String l(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
