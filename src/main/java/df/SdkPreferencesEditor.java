package df;

import android.content.SharedPreferences;

import java.util.Set;

import app.runner.DispatchTask2;

/**
 * The editor of the SDK's preferences: strings and string sets are written through
 * the encryption codec while ENCRYPTION is on (app.runner.DispatchTask2 kinds 18/19); a the plain one.
 */
public final class SdkPreferencesEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor a;

    public SdkPreferencesEditor(SharedPreferences.Editor a) {
        this.a = a;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        return (SharedPreferences.Editor) new DispatchTask2(this, value, key, 18).run_2();
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return (SharedPreferences.Editor) new DispatchTask2(values, this, key).run_2();
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        a.putInt(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        a.putLong(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        a.putFloat(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        a.putBoolean(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        a.remove(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        a.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return a.commit();
    }

    @Override
    public void apply() {
        a.apply();
    }
}
