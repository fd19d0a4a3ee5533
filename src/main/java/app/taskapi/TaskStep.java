package app.taskapi;

/**
 * A step run when the previous task succeeded: it receives that task's result and gives the
 * task of the next step.
 */
public interface TaskStep {
    PendingTask then(Object data);
}
