package app.session3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsUpdateContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final AudioClickListener owner;

    public SettingsUpdateContinuation(AudioClickListener owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        flags |= Integer.MIN_VALUE;
        // On re-entry, both leading arguments are passed as null; any needed state must live in
        // this continuation.
        return owner.update(null, null, this);
    }
}
