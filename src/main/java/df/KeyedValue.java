package df;

import android.content.SharedPreferences;

import app.pause.ValueMapper;

/**
 * A value kept in the SDK's preferences under a key (shrunk name), with its default and the
 * mapper that stores it: a ValueMapper turns it to and from a string; any other mapper keeps
 * plain preference types.
 */
public final class KeyedValue {
    public final String key;
    public final Object defaultValue;
    public final Object mapper;

    public KeyedValue(String key, Object defaultValue, Object mapper) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.mapper = mapper;
    }

    public Object get() {
        SharedPreferences prefs = c_2.c();
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        if (mapper instanceof ValueMapper) {
            return ((ValueMapper) mapper).fromStored(prefs.getString(key, null));
        }
        Object stored = prefs.getAll().get(key);
        return stored != null ? stored : defaultValue;
    }

    public void set(Object value) {
        SharedPreferences prefs = c_2.c();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (mapper instanceof ValueMapper) {
            editor.putString(key, ((ValueMapper) mapper).toStored(value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
