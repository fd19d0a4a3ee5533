package core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Set;

import prefs.PrefsProvider;

/**
 * The SDK core's preferences (the "instabug" file): flags, feature states and stored values by key.
 * Made with a context, it classifies the device's performance: 0 LOW, 1 AVERAGE, 2 HIGH.
 */
public final class CorePreferences {
    public final Context context;
    public final int kind;
    private final SharedPreferences preferences;

    public CorePreferences(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.preferences = context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    private CorePreferences(SharedPreferences preferences) {
        this.context = null;
        this.kind = 0;
        this.preferences = preferences;
    }

    /** The core preferences, or null before the application context is known. */
    public static CorePreferences getInstance() {
        SharedPreferences preferences = PrefsProvider.getPreferences();
        return preferences == null ? null : new CorePreferences(preferences);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }

    /** Forgets the stored state of the feature (its flag), so it reads as never set. */
    public void clearFeatureState(String feature) {
        remove(feature);
    }

    /**
     * The device's class from its memory and processors: a low-RAM device or one under 2 GB or
     * with fewer than 4 cores is LOW, one under 4 GB or with fewer than 8 cores AVERAGE, else HIGH.
     */
    public int getDeviceClass() {
        ActivityManager activityManager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long gigabyte = 1024L * 1024L * 1024L;
        int cores = Runtime.getRuntime().availableProcessors();
        if (activityManager.isLowRamDevice() || memoryInfo.totalMem < 2 * gigabyte || cores < 4) {
            return 0;
        }
        if (memoryInfo.totalMem < 4 * gigabyte || cores < 8) {
            return 1;
        }
        return 2;
    }

    /** Whether a device list (the server's ints, API levels) names this device's Android version. */
    public static boolean matchesCurrentDevice(Set devices) {
        return devices != null && devices.contains(Build.VERSION.SDK_INT);
    }
}
