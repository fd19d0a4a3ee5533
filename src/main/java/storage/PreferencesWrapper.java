package storage;

import android.content.SharedPreferences;

/**
 * The SDK's preferences file, read and written like SharedPreferences.
 */
public interface PreferencesWrapper extends SharedPreferences {
}
