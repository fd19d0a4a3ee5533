package Kg;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Attachment file helpers. */
public final class AttachmentFileHelper {
    private AttachmentFileHelper() {
    }

    /**
     * Moves the file at path into the SDK's attachments directory under name; the new file's uri
     * (the old one when the move fails).
     */
    public static String b(Context context, String path, String name) {
        File source = new File(path);
        File target = new File(files.FileUtils.getAttachmentDirectory(context), name);
        if (source.renameTo(target)) {
            return Uri.fromFile(target).toString();
        }
        return Uri.fromFile(source).toString();
    }
}
