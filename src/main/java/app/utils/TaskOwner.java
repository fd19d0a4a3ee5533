package app.utils;

/** Holds the configuration TaskRunnable applies (a config.TaskConfig). */
public class TaskOwner {
    public Object config;

    public TaskOwner(Object config) {
        this.config = config;
    }
}
