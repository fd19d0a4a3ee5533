package androidx.camera.core.impl;

/**
 * Camera state guarded by a lock the caller owns: the lock every read
 * and change of the state synchronizes on.
 */
public final class LockedCameraState {
    public final Object lock;

    public LockedCameraState(Object lock) {
        if (lock == null) {
            throw new NullPointerException("lock");
        }
        this.lock = lock;
    }
}
