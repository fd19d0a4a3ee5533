package app.util;

import android.content.Context;

import java.io.File;

import Cb.StoredBugReport;

/**
 * Bug state files: d(bug, context) deletes the bug's stored state file.
 */
public final class BugStateFiles {
    private BugStateFiles() {
    }

    public static void d(StoredBugReport bug, Context context) {
        if (bug.stateUri == null || bug.stateUri.getPath() == null) {
            return;
        }
        File file = new File(bug.stateUri.getPath());
        if (file.exists() && !file.delete()) {
            ErrorLogger.warn("IBG-BR", "unable to delete state file for Bug with id: " + bug.b);
        }
    }
}
