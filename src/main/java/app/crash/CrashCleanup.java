package app.crash;

import android.content.Context;

import reports.CrashReport;

/** Drops a crash that will not be sent (rate limited): its attachments go, then its record. */
public final class CrashCleanup {
    private CrashCleanup() {
    }

    public static void discard(CrashReport report, Context context) {
        app.util4.MiscUtils.deleteAttachments(report);
        if (context != null && report.id != null) {
            java.io.File dir = new java.io.File(context.getFilesDir(), "crashes/" + report.id);
            java.io.File[] files = dir.listFiles();
            if (files != null) {
                for (java.io.File file : files) {
                    file.delete();
                }
            }
            dir.delete();
        }
    }
}
