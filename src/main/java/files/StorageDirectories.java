package files;

import android.content.Context;

import java.io.File;

import storage.StorageUtils;

/** The SDK's storage folder (storage.StorageUtils), null without a context. */
public final class StorageDirectories {
    private StorageDirectories() {
    }

    public static File getDirectory(Context context) {
        return context == null ? null : StorageUtils.getStorageDirectory(context);
    }
}
