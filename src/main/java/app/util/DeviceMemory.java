/*
 * Reads the device's total RAM through ActivityManager and reports it in whole megabytes, or -1
 * when there is no context or no activity service.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device helpers: q is the total RAM in megabytes, -1 when unknown.
 */
public final class DeviceMemory {
    private DeviceMemory() {
    }

    public static long q(Context context) {
        if (context == null) {
            return -1L;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return -1L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // totalMem is in bytes, and dividing by 1048576 (1024 * 1024) truncates, so 4294967296
        // bytes gives 4096.
        return info.totalMem / 1048576L;
    }
}
