package o6;

import android.content.Context;

/**
 * Looks up the versions of a named module available to a context (shrunk name).
 */
public interface ContextLookup {
    int getLocalVersion(Context context, String name);

    int getRemoteVersion(Context context, String name, boolean forceStaging);
}
