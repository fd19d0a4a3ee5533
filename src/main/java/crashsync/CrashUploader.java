package crashsync;

import crashstore.CrashStore;

/**
 * Uploads the stored crashes and ANRs: starts the crash sync job (app.crashsync.CrashCleaner) and
 * the ANR sync job (app.anrsync.AnrSyncJob, POST /crashes/anr).
 */
public final class CrashUploader {
    private static final CrashUploader INSTANCE = new CrashUploader();

    private CrashUploader() {
    }

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public void start() {
        android.util.Log.d("IBG-CR", "Uploading " + CrashStore.count() + " stored crashes and ANRs");
        app.crashsync.CrashCleaner.getInstance().start();
        app.anrsync.AnrSyncJob.getInstance().start();
    }
}
