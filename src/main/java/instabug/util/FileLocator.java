package instabug.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers (app.chat.sync.Callback task 10, app.termination): finds the files
 * kept in an SDK directory, and an incident's directory.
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

    /** An incident's directory: attachments/<type>/<id> in the SDK's files (made by its first file). */
    public static File getIncidentDir(Context context, String type, String id) {
        return new File(new File(app.files.AttachmentDirectories.getAttachmentInternalDirectory(context), type), id);
    }
}
