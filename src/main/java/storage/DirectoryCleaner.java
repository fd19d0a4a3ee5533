package storage;

import java.io.File;

/** Deletes one directory of the SDK (app.runner.TaskRunner kind 7). */
public class DirectoryCleaner {
    private final File directory;

    public DirectoryCleaner(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
