package storage;

import android.content.Context;

import java.io.File;

/** app.files.AttachmentDirectories under the name app.providers' function references name. */
public final class AttachmentDirectory {
    private AttachmentDirectory() {
    }

    public static File getAttachmentInternalDirectory(Context context) {
        return app.files.AttachmentDirectories.getAttachmentInternalDirectory(context);
    }
}
