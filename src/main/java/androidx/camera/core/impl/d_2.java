package androidx.camera.core.impl;

/**
 * Camera state guarded by a lock the caller owns (under its shrunk name): the lock every read
 * and change of the state synchronizes on.
 */
public final class d_2 {
    public final Object lock;

    public d_2(Object lock) {
        if (lock == null) {
            throw new NullPointerException("lock");
        }
        this.lock = lock;
    }
}
