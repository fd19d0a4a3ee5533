package app.promise;

import com.google.android.gms.tasks.Task;

/**
 * Continuation run with the result of a settings task: sends the reports cached before the
 * settings were known and returns the task that completes with that work.
 */
public interface ResultContinuation extends com.google.android.gms.tasks.SuccessContinuation {
    Task sendCachedReports(Object settings);

    /** As a Tasks success continuation: the settings task's result goes to sendCachedReports. */
    @Override
    default Task then(Object settings) {
        return sendCachedReports(settings);
    }
}
