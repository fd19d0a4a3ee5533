/*
 * Continuation that re-enters CouponRedeemFragment.maybeShowRatingPrompt with itself when the
 * suspended call completes.
 */
package com.torlarel.app.fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for CouponRedeemFragment.maybeShowRatingPrompt; the fields hold locals across
 * suspension points.
 */
public final class CoroutineResume extends ContinuationImpl {
    public Object result;
    public final CouponRedeemFragment owner;
    public int label;
    public CouponRedeemFragment fragment;

    public CoroutineResume(CouponRedeemFragment discountFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = discountFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so maybeShowRatingPrompt continues from the saved
        // label rather than creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.maybeShowRatingPrompt(this);
    }
}
