/*
 * Immutable wrapper holding a single File reference set at construction.
 */
package app.storage;

import java.io.File;

public final class FileHolder {
    public final File file;
    public FileHolder(File file) {
        this.file = file;
    }
}
