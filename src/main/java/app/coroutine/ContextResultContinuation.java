package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.f0_2;

public final class ContextResultContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        f0_2.c(obj);
        return obj;
    }

    /**
     * Unlike ResultContinuation, this takes a CoroutineContext and hands it to ContinuationImpl
     * along with continuation.
     */
    public ContextResultContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
