package storage;

import android.content.Context;

import java.io.File;

/**
 * The SDK's storage folder: "instabug" under the app's private files folder, made on first use.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static File getStorageDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
