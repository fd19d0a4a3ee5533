package sync;

/** As used by its caller (app.launch.LaunchStageRunnable mode 2): where the uploader's work is queued. */
public interface TaskQueue {
}
