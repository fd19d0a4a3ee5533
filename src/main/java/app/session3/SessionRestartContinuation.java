/*
 * Suspended state for KeySetView2.restart: when resumed, it stores the result, sets the top bit of
 * flags and calls restart again with itself, while handler keeps a KeySetView2 across the
 * suspension.
 */
package app.session3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRestartContinuation extends ContinuationImpl {


    public Object value;
    public int flags;
    public final KeySetView2 owner;
    public KeySetView2 handler;

    public SessionRestartContinuation(KeySetView2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        flags |= Integer.MIN_VALUE;
        return owner.restart(this);
    }
}
