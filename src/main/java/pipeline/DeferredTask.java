package pipeline;

/** A task run later (app.runner.TaskRunner kind 9). */
public interface DeferredTask {
    void execute();
}
