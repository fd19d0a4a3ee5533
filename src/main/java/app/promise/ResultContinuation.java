package app.promise;

import com.google.android.gms.tasks.Task;

/**
 * Continuation run with the result of a settings task: sends the reports cached before the
 * settings were known and returns the task that completes with that work.
 */
public interface ResultContinuation {
    Task sendCachedReports(Object settings);
}
