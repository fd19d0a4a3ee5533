package caching;

import com.instabug.commons.caching.SessionCacheDirectory;

/**
 * A feature's view of the SDK's per-session cache directories (app.anr2.AnrDependencies: the
 * background ANRs', mode 1).
 */
public final class DirectoryWrapper {
    public final SessionCacheDirectory directory;
    public final int mode;

    public DirectoryWrapper(SessionCacheDirectory directory, int mode) {
        this.directory = directory;
        this.mode = mode;
    }
}
