package instabug.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its caller (app.chat.sync.Callback task 10): finds the files kept in an SDK
 * directory.
 */
public final class FileLocator {
    private FileLocator() {
    }

    /** Every regular file in the directory and its subdirectories; empty when there are none. */
    public static List<File> listFilesIn(File directory) {
        ArrayList<File> files = new ArrayList<>();
        File[] entries = directory.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                if (entry.isDirectory()) {
                    files.addAll(listFilesIn(entry));
                } else {
                    files.add(entry);
                }
            }
        }
        return files;
    }
}
