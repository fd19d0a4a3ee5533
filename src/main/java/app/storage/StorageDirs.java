/*
 * Resolves the SDK's hubs directory inside its internal directory and creates it on demand.
 */
package app.storage;

import android.content.Context;

import java.io.File;

import app.files.InstabugDirectories;

/** The SDK's storage roots. */
public final class StorageDirs {
    private StorageDirs() {
    }

    /** files/instabug/hubs, made when missing. */
    public static File hubRootDir(Context context) {
        File directory = new File(InstabugDirectories.getInstabugInternalDirectory(context), "hubs");
        // mkdirs also creates any missing parent directories.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
