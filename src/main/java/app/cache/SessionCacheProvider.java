package app.cache;

import java.io.File;

/** Gives the SDK's session cache directory (ServiceLocator.getSessionCache()). */
public interface SessionCacheProvider {
    /** The directory, created on demand; null while no application context is known. */
    File getCacheDirectory();
}
