package commons;

import diagnostics.DhController;

import screenshots.TaskScheduler;

/**
 * The crash modules' shared services: the repro-screenshots directory and the data hub
 * controller, each made once. Used by BackgroundAnrPlugin.
 */
public final class CommonsLocator {
    private static TaskScheduler taskScheduler;
    private static DhController dhController;

    private CommonsLocator() {
    }

    public static synchronized TaskScheduler getTaskScheduler() {
        if (taskScheduler == null) {
            taskScheduler = new TaskScheduler();
        }
        return taskScheduler;
    }

    public static synchronized DhController getDhController() {
        if (dhController == null) {
            dhController = new DhController();
        }
        return dhController;
    }
}
