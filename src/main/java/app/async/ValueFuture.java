package app.async;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.concurrent.CallbackFuture;

/**
 * A future that is complete from the start: kind 0 holds a value, kind 1 the Throwable it failed
 * with (get() throws it wrapped in an ExecutionException). Listeners run at once on their
 * executor; it cannot be cancelled.
 */
public class ValueFuture implements CallbackFuture {
    /** The shared successful future of null. */
    public static final ValueFuture NULL_VALUE = new ValueFuture(0, null);

    public final int kind;
    public final Object value;

    public ValueFuture(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException("listener and executor must not be null");
        }
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            Log.e("ImmediateFuture", "Experienced RuntimeException while attempting to notify " + listener + " on Executor " + executor, e);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (this.kind == 1) {
            throw new ExecutionException((Throwable) this.value);
        }
        return this.value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        if (unit == null) {
            throw new NullPointerException("unit");
        }
        return get();
    }

    @Override
    public String toString() {
        return super.toString() + (this.kind == 1 ? "[status=FAILURE, cause=[" + this.value + "]]" : "[status=SUCCESS, result=[" + this.value + "]]");
    }
}
