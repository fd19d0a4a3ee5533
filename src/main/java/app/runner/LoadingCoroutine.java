/*
 * Starts a service while holding a shared partial wake lock for up to one minute. The lock is
 * created once under LOCK and is reference-counted, and the intent is marked with a wakeful extra
 * so a marked intent takes no second hold.
 */
package app.runner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

/** Starts a service while holding a wake lock for up to a minute (the messaging wakeful start). */
public final class LoadingCoroutine {
    private static final Object LOCK = new Object();
    private static PowerManager.WakeLock wakeLock;

    private LoadingCoroutine() {
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (LOCK) {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock.setReferenceCounted(true);
            }
            // Read before the extra is set, so an intent that already carried the mark does not
            // acquire the lock again.
            boolean wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName name = context.startService(intent);
            // A null name means no service was started, so no hold is taken that nothing would
            // release.
            if (name == null) {
                return null;
            }
            if (!wakeful) {
                // The one-minute timeout (60000 ms) drops this hold even if no release comes.
                wakeLock.acquire(TimeUnit.MINUTES.toMillis(1));
            }
            return name;
        }
    }
}
