package app.wrapper;

import android.os.Handler;
import android.os.Looper;

/**
 * As used by its caller (survey.announcements.AnnouncementManager.showAnnouncement): the SDK's
 * main-thread poster; post() runs the task on the main looper after the tasks already queued.
 */
public final class TaskScheduler {
    private static TaskScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
