package delegates;

import instabug.prefs.PreferenceKey;
import kotlin.Pair;

/** Preference-backed settings: key is a kotlin.Pair of the key and its default value. */
public final class ActionClickListener {
    private ActionClickListener() {
    }

    /** A setting in the SDK's default preferences (PreferenceKey store 2). */
    public static PreferenceKey create(Pair key) {
        return new PreferenceKey((String) key.getFirst(), 2, key.getSecond());
    }
}
