package Xa;

import android.app.Activity;

import java.util.concurrent.ConcurrentHashMap;

import da.UiTrace;

/**
 * The APM UI-trace handler (shrunk name; app.diagnostics2.TaskRunnable's default kind ends a trace
 * when its activity pauses): d is its logger, b the store of running traces by key, e the settings
 * the end state is built with.
 */
public class c_2 {
    /** The running traces by key (see b(handler, activity)). */
    public static final class Store {
        public final ConcurrentHashMap<String, UiTrace> running = new ConcurrentHashMap<>();

        /** Ends and removes the trace of key (null when none runs), keeping endState on it. */
        public UiTrace e(String key, Object endState) {
            UiTrace trace = running.remove(key);
            if (trace != null) {
                trace.endMicros = System.currentTimeMillis() * 1000L;
                trace.endState = endState;
            }
            return trace;
        }
    }

    public final za.ApmLogger d;
    public final Store b = new Store();
    public final Object e;

    public c_2(za.ApmLogger logger, Object settings) {
        this.d = logger;
        this.e = settings;
    }

    /** The key of the activity's trace: its class name and identity. */
    public static String b(c_2 handler, Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

    /** Whether a trace runs for the activity. */
    public static boolean n(c_2 handler, Activity activity) {
        return handler.b.running.containsKey(b(handler, activity));
    }
}
