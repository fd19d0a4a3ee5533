package handlers;

import app.semaphore.SemaphoreImpl;
import app.semaphore.SemaphoreWaiter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.Mutex;

/**
 * Cancellation callback (cause, value, context) handed to a continuation on resume, chosen by
 * kind. Kind 1: a mutex waiter resumed but then cancelled: its permit owner is recorded on the
 * mutex and the mutex is unlocked for that owner again.
 */
public final class CancelHandler implements Function3 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CancelHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object cause, Object value, Object context) {
        if (kind == 1) {
            Object permit = ((SemaphoreWaiter) argument).permit;
            SemaphoreImpl.waiterUpdater.set(target, permit);
            ((Mutex) target).unlock(permit);
        }
        return Unit.INSTANCE;
    }
}
