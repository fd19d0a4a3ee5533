package app.session3;

import app.suspend.CoroutineContinuation;

/**
 * Continuation for restart; handler keeps the instance across suspensions.
 */
public final class SessionRestartContinuation extends CoroutineContinuation {


    public Object value;
    public int flags;
    public final KeySetView2 owner;
    public KeySetView2 handler;

    public SessionRestartContinuation(KeySetView2 owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of flags before re-entering restart with this continuation.
        flags |= Integer.MIN_VALUE;
        return owner.restart(this);
    }
}
