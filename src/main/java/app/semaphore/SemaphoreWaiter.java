package app.semaphore;

import app.functions.TernaryFunction;

import kotlin.Unit;
import cancellation.CancelCause;
import contexts.CoroutineContext;
import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.CompletionCallback;
import coroutines.ContinuationWaiter;
import handlers.CancelHandler;
import lambdas.IndexedCallback;
import symbols.Symbol;

/**
 * Wraps a continuation waiting on a semaphore permit and records the permit owner when the waiter
 * is resumed.
 */
public final class SemaphoreWaiter implements CancellableContinuation, ContinuationWaiter {
    public final CancellableContinuationImpl continuation;
    public final Object permit;
    public final SemaphoreImpl semaphore;

    public SemaphoreWaiter(SemaphoreImpl semaphoreImpl, CancellableContinuationImpl cancellableContinuationImpl, Object obj) {
        this.semaphore = semaphoreImpl;
        this.continuation = cancellableContinuationImpl;
        this.permit = obj;
    }

    @Override
    public void onCancel(CancelCause cancelCause, int i) {
        this.continuation.onCancel(cancelCause, i);
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.context;
    }

    @Override
    public void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override
    public void tryResume(Object obj, TernaryFunction ternaryFunction) {
        Unit unit = Unit.INSTANCE;
        // The owner is stored before resuming, so it is already set by the time the continuation
        // can run.
        SemaphoreImpl.waiterUpdater.set(this.semaphore, this.permit);
        // This callback is handed to resumeImpl inside a CompletionCallback and is tied to this
        // semaphore and waiter.
        IndexedCallback releaseCallback = new IndexedCallback(this.semaphore, 5, this);
        this.continuation.resumeImpl(unit, this.continuation.resumeMode, new CompletionCallback(0, releaseCallback));
    }

    @Override
    public Symbol tryResumeSuspended(Object obj, final TernaryFunction ternaryFunction) {
        // obj must be a Unit; any other type throws ClassCastException.
        Unit unit = (Unit) obj;
        final SemaphoreImpl semaphoreImpl = this.semaphore;
        Symbol symbol_tryResumeSuspended = this.continuation.tryResumeSuspended(unit, new CancelHandler(semaphoreImpl, 1, this));
        // A null result means the continuation could not be resumed, so the owner is recorded only
        // on success.
        if (symbol_tryResumeSuspended != null) {
            SemaphoreImpl.waiterUpdater.set(semaphoreImpl, this.permit);
        }
        return symbol_tryResumeSuspended;
    }

    @Override
    public boolean tryResumeWithException(Throwable th2) {
        return this.continuation.tryResumeWithException(th2);
    }

    @Override
    public void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }
}
