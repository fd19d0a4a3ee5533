package app.wrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs work once the current screen is ready (resumed and laid out); made when the SDK tracks
 * screens, null before.
 */
public final class ScreenTracker {
    private static volatile ScreenTracker instance;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    public static ScreenTracker getInstance() {
        return instance;
    }

    public static synchronized ScreenTracker create() {
        if (instance == null) {
            instance = new ScreenTracker();
        }
        return instance;
    }

    /** Runs the task now if the screen is ready, else when it becomes ready. */
    public void runWhenReady(Runnable task) {
        synchronized (this) {
            if (!ready) {
                pending.add(task);
                return;
            }
        }
        task.run();
    }

    /** The current screen became ready (true) or went away (false). */
    public void setReady(boolean isReady) {
        List<Runnable> toRun;
        synchronized (this) {
            ready = isReady;
            if (!isReady || pending.isEmpty()) {
                return;
            }
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
    }
}
