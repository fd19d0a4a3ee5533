package app.support;

import java.io.File;

/** Deletes leftover files (null or missing files are ignored). */
public final class FileCleaner {
    private FileCleaner() {
    }

    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }
}
