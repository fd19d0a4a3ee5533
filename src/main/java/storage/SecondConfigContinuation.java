/*
 * Continuation for another suspended call to AudioClickListener.l: on resume it stores the outcome
 * in state, sets the top bit of result and calls l again with itself.
 */
package storage;

public final class SecondConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public int result;
    public final AudioClickListener owner;

    public SecondConfigContinuation(AudioClickListener owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= Integer.MIN_VALUE;
        return owner.l(null, this);
    }
}
