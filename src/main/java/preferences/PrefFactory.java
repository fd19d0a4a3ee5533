package preferences;

import kotlin.Pair;

import prefs.PreferenceKeyImpl;

/**
 * Builds preference-backed settings from (key, default value) pairs such as those of
 * app.sessions3.SessionPairBuilder.
 */
public final class PrefFactory {
    private PrefFactory() {
    }

    public static PreferenceKeyImpl preferenceKey(Pair pair) {
        return new PreferenceKeyImpl((String) pair.getFirst(), pair.getSecond());
    }
}
