package dynamite;

import android.content.Context;

/** The versions of a dynamically loaded module: bundled with the app, and remote (0 when none). */
public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
