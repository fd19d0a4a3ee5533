package files;

import java.io.File;
import java.util.List;

/**
 * Deletes the crash reporter's stored reports (files: its report folders).
 */
public class FileDeleter {
    public final FileUtils files;

    public FileDeleter(FileUtils files) {
        this.files = files;
    }

    /** Deletes each file and folder in the list, folders with what they hold. */
    public static void deleteAll(List files) {
        if (files == null) {
            return;
        }
        for (Object file : files) {
            FileUtils.deleteRecursively((File) file);
        }
    }
}
