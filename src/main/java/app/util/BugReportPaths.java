/*
 * Builds a bug report folder path under the storage directory, ending in a slash; returns null if
 * either argument is null.
 */
package app.util;

import android.content.Context;

import storage.StorageUtils;

public abstract class BugReportPaths {

    public static final String getBugReportDirectory(Context context, String str) {
        if (str == null || context == null) {
            return null;
        }
        return StorageUtils.getStorageDirectory(context).getAbsolutePath() + "/bug_reporting/Bug_" + str + "/";
    }
}
