/*
 * Decides whether the app is in the background. It scans the running processes reported by
 * ActivityManager for one whose process name equals the app's package name and whose importance is
 * 100, Android's foreground level. It answers true whenever that cannot be confirmed: there is no
 * app context, no ActivityManager, a null or empty process list, or no matching process.
 */
package sessions;

import kotlin.jvm.internal.Intrinsics;

import app.wrapper.AppContextProvider;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class BackgroundDetector {

    public static final BackgroundDetector instance = new BackgroundDetector();

    public final boolean isAppInBackground() {
        Context context = AppContextProvider.getAppContext();
        if(context != null) {
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            if(activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                if(list != null) {
                    // An empty list is turned into null so it takes the same background result as
                    // a missing list.
                    List<ActivityManager.RunningAppProcessInfo> processes = !list.isEmpty() ? list : null;
                    if(processes != null) {
                        boolean noForegroundProcess;
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

                        // Look for this app's process running in the foreground
                        while(true) {
                            if(!iterator.hasNext()) {
                                noForegroundProcess = true;
                                break;
                            }

                            ActivityManager.RunningAppProcessInfo info = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(info, "appProcess");

                            // The context is fetched again for each process, and checkNotNull
                            // throws if it has become null since the first check.
                            Context ctx = AppContextProvider.getAppContext();
                            Intrinsics.checkNotNull(ctx);

                            // Both conditions must hold. A foreground process of another package,
                            // or this package at a lower importance, keeps the scan going.
                            if(info.importance == 100 && Intrinsics.areEqual(info.processName, ctx.getPackageName())) {
                                noForegroundProcess = false;
                                break;
                            }
                        }

                        if(!noForegroundProcess) {
                            return false;
                        }
                    }
                }
            }
        }
        // This is reached in every case except a matching foreground process.
        return true;
    }
}
