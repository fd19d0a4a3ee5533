package inspector;

/** A view-hierarchy inspection; once cancelled its remaining steps do nothing. */
public class ViewInspectorTask {
    public volatile boolean cancelled;

    public ViewInspectorTask() {
    }

    public void cancel() {
        cancelled = true;
    }
}
