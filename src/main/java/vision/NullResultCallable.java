/*
 * A callable that returns null, which MobileVisionBase submits through the shared INSTANCE as its
 * preload task.
 */
package vision;

import java.util.concurrent.Callable;

import survey.announcements.AnnouncementValidator;

public final class NullResultCallable implements Callable {
    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override
    public final Object call() {
        AnnouncementValidator logger = MobileVisionBase.logger;
        return null;
    }
}
