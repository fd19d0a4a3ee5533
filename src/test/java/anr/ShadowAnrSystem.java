package anr;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import com.torlarel.app.ShadowDeviceTasks;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the system's ANR judgment, which a Robolectric device lacks (its
 * ActivityManager.getProcessesInErrorState has no system behind it): as the system does when the
 * app's main thread doesn't take an input event within 5 s, this process is reported
 * NOT_RESPONDING while a message posted to the main looper has waited 5 s or more. Each query
 * posts such a message when none waits.
 */
@Implements(ActivityManager.class)
public class ShadowAnrSystem extends ShadowDeviceTasks {
    static final long THRESHOLD_MS = 5000;
    private static final Object LOCK = new Object();
    private static long waitingSince;

    @Implementation
    protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
        synchronized (LOCK) {
            if (waitingSince == 0) {
                waitingSince = System.currentTimeMillis();
                new Handler(Looper.getMainLooper()).post(() -> {
                    synchronized (LOCK) {
                        waitingSince = 0;
                    }
                });
                return null;
            }
            if (System.currentTimeMillis() - waitingSince < THRESHOLD_MS) {
                return null;
            }
        }
        ActivityManager.ProcessErrorStateInfo info = new ActivityManager.ProcessErrorStateInfo();
        info.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
        info.pid = Process.myPid();
        info.processName = "com.torlarel.app";
        info.shortMsg = "Input dispatching timed out";
        info.longMsg = "ANR in com.torlarel.app\nReason: Input dispatching timed out (Waited 5000ms for the main thread)";
        return Collections.singletonList(info);
    }
}
