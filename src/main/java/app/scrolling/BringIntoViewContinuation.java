/*
 * Holds the suspended state of BringIntoViewAction.execute between resumptions, so that
 * invokeSuspend can re-enter execute with this object and carry on from the stored label.
 */
package app.scrolling;

import geometry.FloatRect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BringIntoViewContinuation extends ContinuationImpl {
    public FloatRect index;
    public int count;
    public int current;
    public Object result;
    public Object[] values;
    public int label;

    public BringIntoViewContinuation(BringIntoViewAction action, ContinuationImpl cont) {
        super(cont);
        this.owner = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is stored first so that execute can read it once it is re-entered.
        this.result = result;
        // marks the continuation as resumed for the owner's state machine
        this.label |= 0x80000000;
        return this.owner.execute(null, this);
    }

    public final BringIntoViewAction owner;
}
