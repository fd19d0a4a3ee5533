package tasks;

import com.google.android.gms.tasks.Task;

/**
 * As used by its callers (app.features.TaggedHolder): the crash reporter's continuation that,
 * given the settings value, sends the cached reports and yields the task of that send.
 */
public interface TaskCallback {
    Task sendCachedReports(Object value);
}
