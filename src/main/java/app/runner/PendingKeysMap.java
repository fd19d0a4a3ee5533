package app.runner;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.metadata.KeyStore;

/**
 * Custom keys of the current session with a "changed" mark; a change queues one flush
 * (tasks.DispatchRunnable kind 13) that writes them through writer (app.redeem.RedeemAnimatorListener:
 * MetadataWriter + session id).
 */
public final class PendingKeysMap {
    public final Object keysRef;
    public final Object queuedWriter = new AtomicReference<Runnable>(null);
    public final Object writer;
    public final boolean internal;
    private final java.util.concurrent.Executor executor;

    public PendingKeysMap(KeyStore store, Object writer, boolean internal, java.util.concurrent.Executor executor) {
        this.keysRef = new AtomicMarkableReference<>(store, false);
        this.writer = writer;
        this.internal = internal;
        this.executor = executor;
    }

    /** Sets a key, marks the map changed and queues a flush unless one is queued. */
    @SuppressWarnings("unchecked")
    public boolean setKey(String key, String value) {
        AtomicMarkableReference<KeyStore> ref = (AtomicMarkableReference<KeyStore>) keysRef;
        synchronized (this) {
            if (!ref.getReference().put(key, value)) {
                return false;
            }
            ref.set(ref.getReference(), true);
        }
        Runnable flush = new tasks.DispatchRunnable(13, this);
        if (((AtomicReference<Runnable>) queuedWriter).compareAndSet(null, flush)) {
            executor.execute(flush);
        }
        return true;
    }
}
