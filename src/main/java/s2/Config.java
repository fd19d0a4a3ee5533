package s2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import java.util.Map;

/**
 * DataStore's MutablePreferences as the shrunk code makes it (new Config(startFrozen)): a
 * Preferences that hands on to the library's own; started frozen it is read-only.
 */
public final class Config extends Preferences {
    private final Preferences preferences;

    public Config(boolean startFrozen) {
        MutablePreferences mutable = PreferencesFactory.createMutable();
        this.preferences = startFrozen ? mutable.toPreferences() : mutable;
    }

    @Override
    public <T> boolean contains(Preferences.Key<T> key) {
        return preferences.contains(key);
    }

    @Override
    public <T> T get(Preferences.Key<T> key) {
        return preferences.get(key);
    }

    @Override
    public Map<Preferences.Key<?>, Object> asMap() {
        return preferences.asMap();
    }
}
