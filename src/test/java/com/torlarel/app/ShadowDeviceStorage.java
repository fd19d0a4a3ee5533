package com.torlarel.app;

import android.os.storage.StorageManager;

import java.io.File;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's storage under Robolectric: every app directory lies on the internal volume, as on
 * a phone (Robolectric's app directories are outside its /data, which the platform's lookup
 * expects, and its storage service lists no volumes). The system grants the app a cache quota
 * (Robolectric's storage service answers 0 bytes): 64 MiB here.
 */
@Implements(StorageManager.class)
public class ShadowDeviceStorage {
    @Implementation
    protected UUID getUuidForPath(File path) {
        return StorageManager.UUID_DEFAULT;
    }

    @Implementation
    protected long getCacheQuotaBytes(UUID storageUuid) {
        return 64L << 20;
    }
}
