package cf;

import android.content.Context;

import df.SdkPreferences;

/**
 * The SDK's preference files: d(context, name) opens the named private preferences
 * through the SDK's preference wrapper (df.SdkPreferences), null without a context.
 */
public final class PreferenceFiles {
    /** The SDK holder the screen observer's factory reads (app.chat.sync.ProviderFactory); no first-commit line sets it. */
    public static Wf.c_2 a;

    private PreferenceFiles() {
    }

    public static SdkPreferences d(Context context, String name) {
        if (context == null) {
            return null;
        }
        return new SdkPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
