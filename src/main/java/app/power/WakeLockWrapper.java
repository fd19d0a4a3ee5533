/*
 * Wraps one partial wake lock with its own count guarded by lock. The platform lock is taken on
 * every acquire and let go only when the count returns to zero or releaseAll runs.
 */
package app.power;

import android.content.Context;
import android.os.PowerManager;

/**
 * A counted partial wake lock: each acquire needs a release; releaseAll drops every hold at once
 * (a timeout that force-releases it uses that).
 */
public final class WakeLockWrapper {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int refCount;

    public WakeLockWrapper(Context context, String tag) {
        this.tag = tag;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // With platform counting off, the count lives only in refCount.
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire(long timeoutMillis) {
        synchronized (lock) {
            refCount++;
            wakeLock.acquire(timeoutMillis);
        }
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            // Two acquires give refCount 2; the first release leaves 1 and the lock held, the
            // second reaches 0 and releases. A release at 0 does nothing.
            if (refCount > 0 && --refCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void releaseAll() {
        synchronized (lock) {
            refCount = 0;
            // The timeout given to acquire may already have let the platform lock go, hence the
            // isHeld check.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
