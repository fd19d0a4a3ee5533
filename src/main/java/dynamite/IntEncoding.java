package dynamite;

import android.content.Context;

/** The versions of a dynamically loaded module: remote and bundled with the app (0 when none). */
public interface IntEncoding {
    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    int getLocalVersion(Context context, String moduleId);
}
