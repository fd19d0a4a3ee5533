/*
 * Returns the app's recorded process exits whose reason is REASON_ANR, in the order the system
 * returns them. It returns an empty list when there is no ActivityManager or the API level is
 * below 30.
 */
package anr.exits;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's past process exits that were ANRs, as the system kept them (API 30 and up; none
 * before).
 */
public final class ExitReasons {
    private ExitReasons() {
    }

    public static List<ApplicationExitInfo> historicalExits(ActivityManager activityManager) {
        if (activityManager == null || Build.VERSION.SDK_INT < 30) {
            return Collections.emptyList();
        }
        // A null package selects the calling app's package, and pid 0 and max 0 request every exit
        // the system kept.
        List<ApplicationExitInfo> exits = activityManager.getHistoricalProcessExitReasons(null, 0, 0);
        List<ApplicationExitInfo> anrs = new ArrayList<>();
        if (exits != null) {
            for (ApplicationExitInfo info : exits) {
                if (info.getReason() == ApplicationExitInfo.REASON_ANR) {
                    anrs.add(info);
                }
            }
        }
        return anrs;
    }
}
