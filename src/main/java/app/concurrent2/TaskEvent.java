package app.concurrent2;

/** A step of a task's life in a monitored executor (MonitoredSingleExecutor) after it is queued. */
public enum TaskEvent {
    DEQUEUED,
    COMPLETED
}
