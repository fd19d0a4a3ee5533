package app.semaphore;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.MutexImpl;

/**
 * The shrunk name of kotlinx.coroutines' MutexImpl: the mutex whose queued waiters are
 * SemaphoreWaiters. waiterUpdater is the library's own updater of the mutex's owner field, which
 * Java cannot name directly (its accessor is synthetic), so it is fetched by a method handle.
 */
public class SemaphoreImpl extends MutexImpl {
    public static final AtomicReferenceFieldUpdater<Object, Object> waiterUpdater = ownerUpdater();

    public SemaphoreImpl(boolean locked) {
        super(locked);
    }

    @SuppressWarnings("unchecked")
    private static AtomicReferenceFieldUpdater<Object, Object> ownerUpdater() {
        try {
            return (AtomicReferenceFieldUpdater<Object, Object>) MethodHandles.lookup()
                    .findStatic(MutexImpl.class, "access$getOwner$volatile$FU",
                            MethodType.methodType(AtomicReferenceFieldUpdater.class))
                    .invoke();
        } catch (Throwable t) {
            throw new ExceptionInInitializerError(t);
        }
    }
}
