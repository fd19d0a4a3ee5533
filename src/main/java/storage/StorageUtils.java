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

    /** Empties the SDK's in-memory registry of cached instances (app.cache.InstanceCache). */
    public static void clearMemory() {
        synchronized (app.cache.InstanceCache.INSTANCE) {
            app.cache.InstanceCache.cache.clear();
        }
    }

    /**
     * Deletes the SDK's files kept outside its storage folder: the "instabug..." and "ibg..."
     * entries of the app's cache folder (screenshots, recordings).
     */
    public static void clearFiles() {
        Context context = app.wrapper.AppContextProvider.getContext();
        if (context == null) {
            return;
        }
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("instabug") || name.startsWith("ibg")) {
                if (file.isDirectory()) {
                    instabug.util.FileUtils.deleteContents(file);
                }
                file.delete();
            }
        }
    }

    /** Removes a stored SDK state entry. */
    public static void removeEntry(String key) {
        ef.StorageUtils.remove(key);
    }
}
