package app.coroutine;

import kotlin.coroutines.Continuation;

import tj.g_2;

import app.util.ResultHelper;

public final class ResultContinuation extends g_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is passed to f0_2.c first and then returned unchanged.
        ResultHelper.throwOnFailure(obj);
        return obj;
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
