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

    /** Free space on the app's data partition, in MB. */
    public static long getFreeSpaceMb() {
        android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() / (1024L * 1024L);
    }
}
