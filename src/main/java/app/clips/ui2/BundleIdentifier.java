package app.clips.ui2;

import android.content.Context;

/** The host app's bundle id (its package name), null without a context. */
public final class BundleIdentifier {
    private BundleIdentifier() {
    }

    public static String getBundleId(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
