package com.instabug.commons.caching;

import java.io.File;

/**
 * A feature's cache directory inside the running session's cache directory (the background ANR
 * feature's "bg_anr"). Used by BackgroundAnrPlugin.
 */
public final class FileCacheDirectory {
    public final SessionCacheDirectory sessionDirectory;
    public final String name;

    public FileCacheDirectory(SessionCacheDirectory sessionDirectory, String name) {
        this.sessionDirectory = sessionDirectory;
        this.name = name;
    }

    /** The directory in the current session, or null when there is no current session. */
    public File getFileDirectory() {
        File session = sessionDirectory.getCurrentSessionDirectory();
        return session == null ? null : new File(session, name);
    }

    /** Deletes the directory with everything in it. */
    public void deleteFileDir() {
        File dir = getFileDirectory();
        if (dir != null) {
            deleteRecursively(dir);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
