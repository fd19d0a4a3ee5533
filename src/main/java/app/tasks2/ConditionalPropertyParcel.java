package app.tasks2;

/**
 * A view-hierarchy capture in progress (app.tasks2.LambdaTask kind 0 starts it, BackgroundTask kind 0
 * collects the children); once cancelled its results are dropped.
 */
public final class ConditionalPropertyParcel {
    public volatile boolean cancelled;
    /** Gets the captured root (capture.CaptureNode) when the capture is done (A8.CapturedRootDelivery kind 26). */
    public volatile kotlin.jvm.functions.Function1 onCaptured;

    public void cancel() {
        cancelled = true;
    }
}
