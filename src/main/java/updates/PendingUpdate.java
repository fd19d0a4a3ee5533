package updates;

/** A change applied later (app.runner.TaskRunner kinds 22/23). */
public interface PendingUpdate {
    void apply();
}
