package com.torlarel.app;

import android.os.storage.StorageManager;

import java.io.File;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's storage under Robolectric: every app directory lies on the internal volume, as on
 * a phone (Robolectric's app directories are outside its /data, which the platform's lookup
 * expects, and its storage service lists no volumes).
 */
@Implements(StorageManager.class)
public class ShadowDeviceStorage {
    @Implementation
    protected UUID getUuidForPath(File path) {
        return StorageManager.UUID_DEFAULT;
    }
}
