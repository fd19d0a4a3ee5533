package androidx.lifecycle;

/**
 * Delivers the value posted to a LiveData (what LiveData's own post runnable does; TaskRunner
 * kind 25 runs it). It sits in LiveData's package because the pending value and its lock are
 * package-private.
 */
public final class PostedValueDelivery {
    private PostedValueDelivery() {
    }

    public static void deliver(LiveData liveData) {
        Object pendingData;
        synchronized (liveData.mDataLock) {
            pendingData = liveData.mPendingData;
            // The pending value is taken and reset under the lock, then set outside it, so a
            // later post replaces it and sees NOT_SET to schedule again.
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(pendingData);
    }
}
