/*
 * Builds a report's metadata from the device's build fields and the current wall-clock time, both
 * read again on each call.
 */
package app.util;

import android.os.Build;

import instabug.util.ReportMetadata;

/**
 * The device facts reports carry.
 */
public final class MetadataProvider {
    private MetadataProvider() {
    }

    public static ReportMetadata snapshot() {
        return new ReportMetadata(Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, System.currentTimeMillis());
    }
}
