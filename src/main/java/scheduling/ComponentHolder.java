package scheduling;

import android.content.Context;

/**
 * As used by its caller (app.launch.LaunchStageRunnable mode 2): the uploader's parts: its
 * queue, configuration, context and retry handler, and the dispatch of one event.
 */
public abstract class ComponentHolder {
    /** Retries an event's dispatch. */
    public interface RetryHandler {
        void retry(events.Event event, int attempt, boolean immediate);
    }

    public sync.TaskQueue queue;
    public store.ModuleConfig config;
    public Context context;
    public RetryHandler retryHandler;

    public abstract void dispatchEvent(events.Event event, int attempt);
}
