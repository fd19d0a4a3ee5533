/*
 * Wraps a semaphore waiter's cancellable continuation and passes most calls straight through to
 * it. The two resume paths also write `permit` into the semaphore through `waiterUpdater`. They
 * hand the continuation a handler that refers to the semaphore and this waiter. `resume` writes
 * the permit before resuming. `tryResume` writes it only when the wrapped continuation accepts the
 * resume.
 */
package app.semaphore;

import app.functions.TernaryFunction;

import kotlin.Unit;
import kotlinx.coroutines.internal.Segment;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Waiter;
import handlers.CancelHandler;
import app.bridge.ActionHandler;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SemaphoreWaiter implements CancellableContinuation, Waiter {
    /**
     * Receives every delegated call made on this waiter.
     */
    public final CancellableContinuationImpl continuation;
    /**
     * Stored into the semaphore by both resume paths.
     */
    public final Object permit;
    public final SemaphoreImpl semaphore;

    public SemaphoreWaiter(SemaphoreImpl semaphoreImpl, CancellableContinuationImpl cancellableContinuationImpl, Object obj) {
        this.semaphore = semaphoreImpl;
        this.continuation = cancellableContinuationImpl;
        this.permit = obj;
    }

    @Override
    public void invokeOnCancellation(Segment<?> cancelCause, int i) {
        this.continuation.invokeOnCancellation(cancelCause, i);
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override
    public void resume(Object obj, Function3 ternaryFunction) {
        Unit unit = Unit.INSTANCE;
        // The permit is stored before the continuation resumes, so it is already set when the
        // resumed code runs. The `Function3` argument is not passed on; the `ActionHandler` is
        // given instead.
        SemaphoreImpl.waiterUpdater.set(this.semaphore, this.permit);
        ActionHandler releaseCallback = new ActionHandler(this.semaphore, 5, this);
        this.continuation.resume(unit, releaseCallback);
    }

    @Override
    public Object tryResume(Object obj, Object idempotent, final Function3 ternaryFunction) {
        Unit unit = (Unit) obj;
        final SemaphoreImpl semaphoreImpl = this.semaphore;
        // The result is the wrapped continuation's token. A `CancelHandler` tied to the semaphore
        // and this waiter replaces the caller's `Function3`.
        Object symbol_tryResumeSuspended = this.continuation.tryResume(unit, idempotent, new CancelHandler(semaphoreImpl, 1, this));
        // A non-null token means the continuation accepted the resume, and only then is the permit
        // recorded. On null the semaphore is left unchanged and null is returned.
        if (symbol_tryResumeSuspended != null) {
            SemaphoreImpl.waiterUpdater.set(semaphoreImpl, this.permit);
        }
        return symbol_tryResumeSuspended;
    }

    @Override
    public Object tryResumeWithException(Throwable th2) {
        return this.continuation.tryResumeWithException(th2);
    }

    @Override
    public void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }

    @Override
    public boolean isActive() {
        return this.continuation.isActive();
    }

    @Override
    public boolean isCompleted() {
        return this.continuation.isCompleted();
    }

    @Override
    public boolean isCancelled() {
        return this.continuation.isCancelled();
    }

    @Override
    public Object tryResume(Object obj, Object idempotent) {
        return this.continuation.tryResume(obj, idempotent);
    }

    @Override
    public void initCancellability() {
        this.continuation.initCancellability();
    }

    @Override
    public boolean cancel(Throwable th2) {
        return this.continuation.cancel(th2);
    }

    @Override
    public void invokeOnCancellation(kotlin.jvm.functions.Function1 handler) {
        this.continuation.invokeOnCancellation(handler);
    }

    @Override
    public void resumeUndispatched(CoroutineDispatcher dispatcher, Object obj) {
        this.continuation.resumeUndispatched(dispatcher, obj);
    }

    @Override
    public void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable th2) {
        this.continuation.resumeUndispatchedWithException(dispatcher, th2);
    }

    @Override
    public void resume(Object obj, kotlin.jvm.functions.Function1 onCancellation) {
        this.continuation.resume(obj, onCancellation);
    }
}
