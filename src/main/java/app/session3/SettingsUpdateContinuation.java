package app.session3;

import app.suspend.CoroutineContinuation;

public final class SettingsUpdateContinuation extends CoroutineContinuation {
    public Object value;
    public int flags;
    public final AudioClickListener owner;

    public SettingsUpdateContinuation(AudioClickListener owner, CoroutineContinuation completion) {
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
