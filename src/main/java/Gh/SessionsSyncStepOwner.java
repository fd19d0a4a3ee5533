package Gh;

/**
 * Project class: the owner of the sessions sync step that app.lambda.DispatchLambda
 * kind 0 runs: c lazily holds its Tg.SyncRecord sync record; h(owner) marks the step finished.
 */
public class SessionsSyncStepOwner {
    public final kotlin.Lazy c = kotlin.LazyKt.lazy(Tg.SyncRecord::new);
    public volatile boolean finished;

    /** Marks the owner's sync step as finished. */
    public static void h(SessionsSyncStepOwner owner) {
        owner.finished = true;
    }
}
