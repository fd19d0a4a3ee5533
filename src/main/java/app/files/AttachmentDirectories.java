package app.files;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps report attachments: files/instabug/attachments, made when missing.
 */
public final class AttachmentDirectories {
    private AttachmentDirectories() {
    }

    public static File getAttachmentInternalDirectory(Context context) {
        File directory = new File(InstabugDirectories.getInstabugInternalDirectory(context), "attachments");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
