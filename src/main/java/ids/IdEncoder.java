package ids;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Short, URL-safe text for an id: Base64 (URL alphabet, no padding or wrapping) of its UTF-8. */
public final class IdEncoder {
    private IdEncoder() {
    }

    public static String encode(String id) {
        if (id == null) {
            return null;
        }
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
