package attachments;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * As used by its caller (anr.AnrReporter.attachFiles): checks one of the app's global file
 * attachments before it is added to a report: the Uri when it can be opened, else null.
 */
public final class FileAttachmentHelper {
    private FileAttachmentHelper() {
    }

    public static Uri resolveAttachment(Context context, Uri uri, String name) {
        if (context == null || uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : uri;
        } catch (Exception e) {
            app.util.ErrorLogger.error("IBG-Core", "attachment " + name + " couldn't be opened: " + e.getMessage());
            return null;
        }
    }
}
