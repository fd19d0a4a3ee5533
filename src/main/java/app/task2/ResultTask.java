package app.task2;

/**
 * Executes sub-step and returns a value.
 */
public interface ResultTask {
    /**
     * Returns an untyped value. Callers must cast it to the expected type.
     */
    Object execute();
}
