package sync;

/** Written from its caller (app.launch.LaunchStageRunnable mode 2): where the uploader's work is queued. */
public interface TaskQueue {
}
