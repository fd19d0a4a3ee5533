package prefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * A setting kept in SharedPreferences under one key, read and written as the type of its default
 * (Boolean, Integer, Long, Float, Double, String or a String set). Subclasses pick the preference
 * file; with no file, or a stored value of another type, reads give the default and writes are
 * dropped. The property argument (the Kotlin property handle of the delegating field) is not used.
 */
public abstract class PrefDelegate {
    public final Object defaultValue;
    public final String key;

    public PrefDelegate(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public abstract SharedPreferences getPrefs();

    @SuppressWarnings("unchecked")
    public Object getValue(Object property, Object thisRef) {
        SharedPreferences prefs = getPrefs();
        if (defaultValue instanceof sdk.values.SdkValues) {
            // Kept as JSON (app.pause.ValueMapper 29, as glide.c_2.g stores SdkValues); a new pair each read.
            return new app.pause.ValueMapper(29).fromStored(prefs == null ? null : prefs.getString(key, null));
        }
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        try {
            Object value = defaultValue;
            if (value instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                return prefs.getInt(key, (Integer) value);
            } else if (value instanceof Long) {
                return prefs.getLong(key, (Long) value);
            } else if (value instanceof Float) {
                return prefs.getFloat(key, (Float) value);
            } else if (value instanceof Double) {
                return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits((Double) value)));
            } else if (value instanceof Set) {
                return prefs.getStringSet(key, (Set<String>) value);
            }
            return prefs.getString(key, (String) value);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public Object read(Object property, Object thisRef) {
        return getValue(property, thisRef);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object property, Object value) {
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putLong(key, Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof sdk.values.SdkValues) {
            editor.putString(key, new app.pause.ValueMapper(29).toStored(value));
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The same as clear (the config parsers' name). */
    public void reset() {
        clear();
    }

    /** Removes the stored value, so reads give the default again. */
    public void clear() {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
