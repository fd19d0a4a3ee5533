package app.uploads;

import app.bugs.BugFilter;
import app.concurrent2.IoExecutor;
import app.runner.TaskRunner;

/**
 * As used by its caller (app.chat.sync.Callback task 17): the bug reports upload job; start()
 * runs the SDK's bug sync (app.runner.TaskRunner kind 14 over the bug cache) on the IO executor.
 */
public final class UploadJob {
    private static UploadJob instance;

    public static synchronized UploadJob getInstance() {
        if (instance == null) {
            instance = new UploadJob();
        }
        return instance;
    }

    public void start() {
        IoExecutor.execute(new TaskRunner(14, (Object) new BugFilter()));
    }
}
