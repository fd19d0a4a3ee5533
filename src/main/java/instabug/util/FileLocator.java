package instabug.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * As used by its callers (app.chat.sync.Callback task 10, app.termination): finds the files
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

    /**
     * The visual user steps of incident id for its directory: the newest steps file of the steps
     * directory (stepsDirectory, or that file itself) copied there, as files.AnrFileHelper copies
     * an ANR's; first is the copy's uri (null when there is none), second whether it is encrypted.
     */
    public static lang.Pair2 resolve(Context context, String id, File incidentDirectory, File stepsDirectory) {
        File steps = stepsDirectory;
        if (stepsDirectory != null && stepsDirectory.isDirectory()) {
            steps = null;
            for (File file : listFilesIn(stepsDirectory)) {
                if (steps == null || file.lastModified() > steps.lastModified()) {
                    steps = file;
                }
            }
        }
        lang.Pair<String, Boolean> copy = files.AnrFileHelper.createVisualStepsFile(context, id, incidentDirectory, steps);
        return new lang.Pair2(copy.first, copy.second);
    }
}
