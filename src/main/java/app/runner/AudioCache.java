package app.runner;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

/**
 * Merged holder used by app.runner.ActivityTask: as the messaging service starter (getInstance():
 * store = the queue of pending messaging intents, serviceName = the resolved service class name)
 * and as the crash uploader (store = the crash rate limiter, taskExecutor = the upload executor).
 */
public final class AudioCache {
    private static AudioCache instance;

    public Object store;
    public Object serviceName;
    public Object taskExecutor;
    private Boolean hasWakeLockPermission;

    public AudioCache() {
        this.store = new ArrayDeque();
    }

    public AudioCache(Object store, Object taskExecutor) {
        this.store = store;
        this.taskExecutor = taskExecutor;
    }

    public static synchronized AudioCache getInstance() {
        if (instance == null) {
            instance = new AudioCache();
        }
        return instance;
    }

    /** Whether the app holds WAKE_LOCK (checked once). */
    public boolean hasWakeLockPermission(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return hasWakeLockPermission;
    }
}
