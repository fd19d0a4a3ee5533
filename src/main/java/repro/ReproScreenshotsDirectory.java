package repro;

import com.instabug.commons.caching.SessionCacheDirectory;

/** The per-session directory that holds the repro steps' screenshots. */
public interface ReproScreenshotsDirectory extends SessionCacheDirectory {
}
