package preferences;

import android.content.SharedPreferences;

/**
 * Stores a typed value in preferences and reads it back.
 */
public interface PreferenceCodec {
    SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Object value);

    Object read(SharedPreferences preferences, String key, Object defaultValue);
}
