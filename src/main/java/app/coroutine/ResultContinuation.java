/*
 * Continuation frame whose context comes from the wrapped continuation; on resume it runs
 * ResultHelper.throwOnFailure on the value and returns that value unchanged.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultHelper;

public final class ResultContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        return obj;
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
