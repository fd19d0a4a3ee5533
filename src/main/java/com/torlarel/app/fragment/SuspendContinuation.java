/*
 * Continuation for the suspending RedeemFragment.maybeShowRatingPrompt. On resume it stores the
 * result, sets the sign bit of state, and calls that method again with itself.
 */
package com.torlarel.app.fragment;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RedeemFragment owner;
    public Object result;
    public int state;
    public final RedeemFragment outer;

    public SuspendContinuation(RedeemFragment redeemFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = redeemFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.maybeShowRatingPrompt(this);
    }
}
