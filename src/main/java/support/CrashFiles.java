package support;

import android.content.Context;

import java.io.File;

import app.files.AttachmentDirectories;
import reports.CrashReport;

/**
 * The files of a stored crash: its attachments directory (files/instabug/attachments/<id>).
 */
public final class CrashFiles {
    private CrashFiles() {
    }

    public static void delete(CrashReport crash, Context context) {
        if (context == null || crash.id == null) {
            return;
        }
        AttachmentHelper.deleteDirectory(new File(AttachmentDirectories.getAttachmentInternalDirectory(context), crash.id));
    }
}
