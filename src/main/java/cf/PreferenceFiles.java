package cf;

import android.content.Context;

import df.j;

/**
 * The SDK's preference files: d(context, name) opens the named private preferences
 * through the SDK's preference wrapper (df.j), null without a context.
 */
public final class PreferenceFiles {
    /** The SDK holder the screen observer's factory reads (app.chat.sync.ProviderFactory); no first-commit line sets it. */
    public static Wf.c_2 a;

    private PreferenceFiles() {
    }

    public static j d(Context context, String name) {
        if (context == null) {
            return null;
        }
        return new j(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
