package sc;

import android.content.SharedPreferences;

/**
 * A merged holder. providers.ServiceProvider.createSessionStore: the SDK session
 * store over the settings manager (a) and the SDK's shared preferences (b).
 */
public final class SdkSessionStore {
    public final Object a;
    public final Object b;

    public SdkSessionStore(Ag.a_2 settings, SharedPreferences preferences) {
        this.a = settings;
        this.b = preferences;
    }
}
