package app.tasks2;

/**
 * A view-hierarchy capture in progress (app.tasks2.LambdaTask kind 0 starts it, BackgroundTask kind 0
 * collects the children); once cancelled its results are dropped.
 */
public final class ConditionalPropertyParcel {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
