package app.lambda;

import android.content.Context;
import app.telemetry.Report;
import config.TrmConfig;
import java.io.File;
import migration.MigratedSessionStore;

/**
 * Migrator of app-termination sessions that saved a snapshot ("-osd" file): validates sessions
 * within the configured window before referenceTime (SessionTask kind 4) and migrates the
 * validated ones (kind 5).
 */
public final class SnapshotSessionMigrator {
    public final Context context;
    public final File exportDir;
    public final MigratedSessionStore store;
    /** The time sessions are aged against (e.g. this launch's start); null when unknown. */
    public final Long referenceTime;
    public final TrmConfig config;

    public SnapshotSessionMigrator(Context context, File exportDir, MigratedSessionStore store, Long referenceTime, TrmConfig config) {
        this.context = context;
        this.exportDir = exportDir;
        this.store = store;
        this.referenceTime = referenceTime;
        this.config = config;
    }

    public static SessionSnapshot readSnapshot(File sessionDir) {
        Object read = MigratorFiles.read(MigratorFiles.first(sessionDir, 2));
        return read instanceof SessionSnapshot ? (SessionSnapshot) read : null;
    }

    public static Report readReport(File sessionDir) {
        return MigratorFiles.readReport(sessionDir);
    }
}
