package sessioninfo;

import android.content.Context;

/**
 * A session's context and the config it was built with.
 */
public final class SessionInfo {
    public final Context context;
    public final SessionInfoConfig config;

    public SessionInfo(Context context, SessionInfoConfig config) {
        this.context = context;
        this.config = config;
    }
}
