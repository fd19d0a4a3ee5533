package store;

/** As used by its caller (app.launch.LaunchStageRunnable mode 2): the queue the uploader enqueues its tasks on. */
public interface EventModule extends sync.TaskQueue {
    void enqueue(Object task);
}
