/*
 * Applies one action to a file: kind 1 makes the directory and its parents unless the path exists;
 * any other kind deletes it with everything beneath it.
 */
package app.files;

import java.io.File;

/** What is done to selected files: 1 create the directory, 2 delete. */
public final class FileAction {
    public final int kind;

    public FileAction(int kind) {
        this.kind = kind;
    }

    public boolean apply(File file) {
        if (kind == 1) {
            return file.exists() || file.mkdirs();
        }
        return app.files.FileAction.deleteAll(file);
    }

    static boolean deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        // Children go first since a non-empty directory can't be deleted; only this file's result
        // is returned.
        return file.delete();
    }
}
