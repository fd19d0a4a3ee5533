/*
 * Coroutine continuation frame built with an explicit CoroutineContext; resuming it passes the
 * value to ResultHelper.throwOnFailure and then returns that same object unchanged.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultHelper;

public final class ContextResultContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        return obj;
    }

    public ContextResultContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
