package app.runner;

import app.camera.StateChangeRunnable;
import app.chat.sync.ActivityTracker;
import app.providers.PrefsFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tasks.SessionTracker;

/**
 * As used by its callers: a one-argument SDK callback chosen by kind.
 * Kind 5 (app.chat.sync.ActivityLifecycleObserver's app.tracing.ActivityTracer): the soft keyboard
 * of the resumed activity opened (TRUE) or closed (FALSE); while repro steps are on, the steps
 * tracker records a KEYBOARD_OPEN / KEYBOARD_CLOSE step on its executor.
 */
public final class RunnerAction extends Lambda implements Function1 {
    public final int kind;

    public RunnerAction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 5: {
                boolean open = ((Boolean) arg).booleanValue();
                if (ActivityTracker.isRensaFenEnabled()) {
                    SessionTracker tracker = PrefsFactory.getStepsTracker();
                    tracker.executor.execute(new StateChangeRunnable(3, tracker, open));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("RunnerAction kind " + kind);
        }
    }
}
