/*
 * Reports whether this app's own process is currently marked as foreground by ActivityManager.
 */
package app.util

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Process

fun Context.getActivityManager(): ActivityManager {
    return getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}

fun Context.isAppInForeground(): Boolean {
    // runningAppProcesses can be null, and a missing entry for myPid also gives false.
    val runningProcess = getActivityManager().runningAppProcesses?.firstOrNull {
        it.pid == Process.myPid()
    }
    return runningProcess?.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
