package app.session3;

import app.semaphore.Semaphore;

import app.suspend.CoroutineContinuation;

/**
 * Continuation for fetch: it holds the resume result and loop state between suspensions.
 */
public final class ConfigFetchContinuation extends CoroutineContinuation {
    public Object result;
    public Semaphore scope;
    public Object value;
    public int flags;
    public final ConditionalPropertyParcel owner;

    public ConfigFetchContinuation(ConditionalPropertyParcel owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of flags before re-entering fetch with this same continuation.
        flags |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
