package directories;

import java.io.File;

/** A directory of the SDK's storage. */
public final class FileWrapper {
    public final File directory;

    public FileWrapper(File directory) {
        this.directory = directory;
    }
}
