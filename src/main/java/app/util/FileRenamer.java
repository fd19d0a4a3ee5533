package app.util;

import java.io.File;

/** Renames a file within its directory. */
public final class FileRenamer {
    private FileRenamer() {
    }

    /** Gives the file the new name in the same directory; the renamed file, or null if it failed. */
    public static File rename(File file, String newName) {
        File target = new File(file.getParentFile(), newName);
        return file.renameTo(target) ? target : null;
    }
}
