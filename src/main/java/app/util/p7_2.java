package app.util;

import android.content.Context;

import java.io.File;

import Cb.StoredBugReport;

/**
 * Bug state files (shrunk name): d(bug, context) deletes the bug's stored state file.
 */
public final class p7_2 {
    private p7_2() {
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
