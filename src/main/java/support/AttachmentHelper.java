/*
 * Deletes one report's attachments folder under the app's internal attachments directory, emptying
 * it recursively first, since File.delete removes only empty directories.
 */
package support;

import android.content.Context;

import java.io.File;

import app.files.AttachmentDirectories;
import app.wrapper.AppContextProvider;

/**
 * A report's attachments: the directory files/instabug/attachments/<report id>.
 */
public final class AttachmentHelper {
    private AttachmentHelper() {
    }

    public static void deleteAttachments(String reportId) {
        Context context = AppContextProvider.getApplicationContext();
        // Nothing is deleted without a context to locate the directory or an id to name it.
        if (context == null || reportId == null) {
            return;
        }
        deleteDirectory(new File(AttachmentDirectories.getAttachmentInternalDirectory(context), reportId));
    }

    static void deleteDirectory(File file) {
        // listFiles is null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }
}
