package callbacks;

/** A callback dispatched later (app.runner.TaskRunner kind 13). */
public interface CallbackTask {
    void dispatch();
}
