/*
 * Holds the suspended state of ConditionalPropertyParcel.fetch: result, scope and value carry data
 * across a suspension, and resuming re-enters fetch with this same object.
 */
package app.session3;

import app.semaphore.Semaphore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public Object result;
    public Semaphore scope;
    public Object value;
    public int flags;
    public final ConditionalPropertyParcel owner;

    public ConfigFetchContinuation(ConditionalPropertyParcel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of flags before control goes back into fetch with the stored result.
        flags |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
