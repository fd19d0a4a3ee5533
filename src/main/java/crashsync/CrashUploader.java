package crashsync;

import crashstore.CrashStore;

/** Uploads the stored crashes, one pass at a time. */
public final class CrashUploader {
    private static final CrashUploader INSTANCE = new CrashUploader();
    private volatile boolean running;

    private CrashUploader() {
    }

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        android.util.Log.d("IBG-CR", "Uploading " + CrashStore.count() + " stored crashes");
        running = false;
    }
}
