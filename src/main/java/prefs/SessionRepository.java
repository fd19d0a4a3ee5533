package prefs;

import android.content.Context;

import app.util.LazyFactory;

import instabug.util.SafeLazy;

/**
 * The SDK's own preferences ("instabug") of a context, opened on first read (they keep, e.g.,
 * whether the SDK was enabled when the last process ended: "sdk_last_state_enabled").
 */
public final class SessionRepository {
    public final Object sharedPreferencesLazy;

    public SessionRepository(Context context) {
        SafeLazy lazy = LazyFactory.create(() -> context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
        this.sharedPreferencesLazy = lazy;
    }
}
