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
}
