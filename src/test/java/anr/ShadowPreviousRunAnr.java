package anr;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ApplicationExitInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import com.torlarel.app.ShadowDeviceTasks;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the exit records the system keeps of the app's earlier processes
 * (ActivityManager.getHistoricalProcessExitReasons; a Robolectric device starts with none): the
 * previous run ended in an ANR while the app was in the foreground, with the system's thread dump
 * of that moment (main thread blocked in CartRepository.loadCart).
 */
@Implements(ActivityManager.class)
public class ShadowPreviousRunAnr extends ShadowDeviceTasks {
    static final long EXIT_TIME = System.currentTimeMillis() - 60_000;
    static final String TRACE = "----- pid 4321 at 2026-12-14 09:59:00 -----\n"
            + "Cmd line: com.torlarel.app\n\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1 dsCount=0 flags=1 obj=0x72a3c5f8 self=0xb400007a\n"
            + "  at com.torlarel.app.cart.CartRepository.loadCart(CartRepository.java:42)\n"
            + "  - waiting to lock <0x0a1b2c3d> (a java.lang.Object) held by thread 12\n"
            + "  at android.os.Handler.dispatchMessage(Handler.java:106)\n\n"
            + "\"cart-sync\" prio=5 tid=12 Runnable\n"
            + "  at com.torlarel.app.cart.CartSync.run(CartSync.java:88)\n\n"
            + "----- end 4321 -----\n";

    @Implementation
    protected List<ApplicationExitInfo> getHistoricalProcessExitReasons(String packageName, int pid, int maxNum) {
        return Collections.singletonList(ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                .setTimestamp(EXIT_TIME)
                .setPid(4321)
                .setProcessName("com.torlarel.app")
                .setTraceInputStream(new ByteArrayInputStream(TRACE.getBytes(StandardCharsets.UTF_8)))
                .build());
    }
}
