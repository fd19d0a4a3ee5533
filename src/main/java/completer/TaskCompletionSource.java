package completer;

import java.util.concurrent.Executor;

import app.async.SettableFuture;

/**
 * The completer of a future made by app.async.FutureFactory: whoever holds it sets the future's
 * value, failure or cancellation; the first call wins. listeners completes when the future is
 * cancelled, so work feeding it can stop.
 */
public final class TaskCompletionSource {
    public Object tag;
    public SettableFuture future;
    public final SettableFuture listeners = new SettableFuture();

    public TaskCompletionSource(SettableFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        SettableFuture target = this.future;
        boolean done = target != null && target.set(value);
        if (done) {
            this.future = null;
        }
        return done;
    }

    public boolean setException(Throwable throwable) {
        SettableFuture target = this.future;
        boolean done = target != null && target.setException(throwable);
        if (done) {
            this.future = null;
        }
        return done;
    }

    public boolean setCancelled() {
        SettableFuture target = this.future;
        boolean done = target != null && target.cancel(true);
        if (done) {
            this.future = null;
        }
        return done;
    }

    /** Runs the listener on the executor once the future is cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        this.listeners.addListener(listener, executor);
    }
}
