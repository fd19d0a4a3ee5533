package app.clicks;

/**
 * A future scheduled on a handler together with that handler (TaskRunner kind 7): cancelling
 * removes the future's runnable from the handler unless it already ran or was cancelled.
 */
public final class PendingCancel {
    public final Object pendingFuture;
    public final Object handler;

    public PendingCancel(Object pendingFuture, Object handler) {
        this.pendingFuture = pendingFuture;
        this.handler = handler;
    }
}
