package anr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.RecomposerCore;
import runtime.RecomposerState;

/**
 * Runs when a job completes (kind 13: the recomposer's runner job): the recomposer is shut down
 * with the cause it was closed for.
 */
public final class ErrorWrapper2 implements Function1<Throwable, Unit> {
    public final RecomposerCore core;
    public final int kind;
    public final Throwable cause;

    public ErrorWrapper2(RecomposerCore core, int kind, Throwable cause) {
        this.core = core;
        this.kind = kind;
        this.cause = cause;
    }

    @Override
    public Unit invoke(Throwable completionCause) {
        synchronized (this.core.stateLock) {
            Throwable closeCause = this.cause;
            if (closeCause == null) {
                closeCause = completionCause;
            }
            this.core.closeCause = closeCause;
            this.core.stateFlow.setValue(RecomposerState.ShutDown);
        }
        return Unit.INSTANCE;
    }
}
