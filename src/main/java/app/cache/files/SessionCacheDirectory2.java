package app.cache.files;

import app.files.CheckedFile;

import java.io.File;

// Directory that holds the cached session files.
public final class SessionCacheDirectory2 extends CheckedFile {
    /**
     * Adds no behaviour and only types the cache directory apart from other checked files.
     */
    public SessionCacheDirectory2(File file, String str) {
        super(file, str);
    }

    /** The cache directory for a report folder from the directory provider (null for none). */
    public static SessionCacheDirectory2 of(reports.ActionClickListener2 folder) {
        return folder == null ? null : new SessionCacheDirectory2(folder.parent.directory, folder.name);
    }
}
