package recording;

import android.app.Service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the screen-recording work in order off the main thread; serviceHolder.service is the recording service. */
public final class RecordingController {
    /** Holds the running recording service. */
    public static final class ServiceHolder {
        public Service service;
    }

    public final ServiceHolder serviceHolder = new ServiceHolder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs a Runnable, or calls a Callable, on the recording thread. */
    public void submit(Object work) {
        if (work instanceof Runnable) {
            executor.execute((Runnable) work);
        } else if (work instanceof java.util.concurrent.Callable) {
            executor.submit((java.util.concurrent.Callable<?>) work);
        }
    }

    /** Deletes the recording file and stops the service (app.tasks3.DispatchRunnable kind 24). */
    public void discard(String path) {
        submit(new app.tasks3.DispatchRunnable(this, 24, path));
    }
}
