package app.concurrent;

/** A future whose work may still be pending; tasks.DispatchRunnable kind 11 cancels it on timeout. */
public interface PendingFuture<V> extends java.util.concurrent.Future<V> {
}
