package app.lambda;

import android.content.Context;
import app.telemetry.Report;
import java.io.File;
import migration.MigratedSessionStore;

/**
 * Migrates app-termination sessions whose folder holds a "<startTime>-vld" marker
 * (app.sessions.SessionTask kind 3): the report is exported to exportDir and the session saved
 * to the store (when there is a context).
 */
public final class ValidatedSessionMigrator {
    public final Context context;
    public final File exportDir;
    public final MigratedSessionStore store;

    public ValidatedSessionMigrator(Context context, File exportDir, MigratedSessionStore store) {
        this.context = context;
        this.exportDir = exportDir;
        this.store = store;
    }

    public static Report readReport(File sessionDir) {
        return MigratorFiles.readReport(sessionDir);
    }

    /** The session's "-bl" detection file. */
    public static DetectionInfo readDetection(File sessionDir) {
        Object read = MigratorFiles.read(MigratorFiles.first(sessionDir, 3));
        if (read instanceof DetectionInfo) {
            return (DetectionInfo) read;
        }
        return read != null ? new DetectionInfo(read) : null;
    }
}
