package app.files;

import android.content.Context;

import java.io.File;

/**
 * The SDK's private directory in the app's files: files/instabug, made when missing.
 */
public final class InstabugDirectories {
    private InstabugDirectories() {
    }

    public static File getInstabugInternalDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
