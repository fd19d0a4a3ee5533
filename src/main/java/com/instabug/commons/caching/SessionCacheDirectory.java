package com.instabug.commons.caching;

import java.io.File;
import java.util.List;

/**
 * The SDK's per-session cache directory (as used by its callers: ServiceLocator,
 * BackgroundAnrPlugin, AnrStateAction, AnrSessionStore). Features (by int id, 3 = ANR) register as
 * watchers of the old session directories; an old directory is cleansed only when every watcher
 * has consented.
 */
public interface SessionCacheDirectory {
    /** The directory of the running session, or null when no session/context is known. */
    File getCurrentSessionDirectory();

    /** Directories of earlier sessions, oldest first. */
    List getOldSessionsDirectories();

    void addWatcher(int watcherId);

    void removeWatcher(int watcherId);

    /** The watcher is done with the old session directories; they go once all watchers agree. */
    void consentOnCleansing(int watcherId);
}
