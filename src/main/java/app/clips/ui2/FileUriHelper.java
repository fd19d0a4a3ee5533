package app.clips.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Turns a file Uri into a content Uri other apps may read (FileProvider "<package>.provider"). */
public final class FileUriHelper {
    private FileUriHelper() {
    }

    /** Falls back to the given Uri when no provider covers the file. */
    public static Uri toContentUri(Context context, Uri fileUri, String authority) {
        if (context == null || fileUri == null || !"file".equals(fileUri.getScheme()) || fileUri.getPath() == null) {
            return fileUri;
        }
        String auth = authority != null ? authority : context.getPackageName() + ".provider";
        try {
            return androidx.core.content.FileProvider.getUriForFile(context, auth, new File(fileUri.getPath()));
        } catch (RuntimeException e) {
            return fileUri;
        }
    }
}
