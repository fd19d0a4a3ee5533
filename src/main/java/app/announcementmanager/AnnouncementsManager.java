package app.announcementmanager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the announcements screens in step: update() (after an announcement's answer is stored, as
 * app.task.TaskRunnable kind 11 calls it) tells every listener the stored answers changed and sends
 * the answered announcements (app.support.InstabugBackgroundTask kind 8).
 */
public final class AnnouncementsManager {
    private static final AnnouncementsManager INSTANCE = new AnnouncementsManager();
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static AnnouncementsManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void update() {
        for (Runnable listener : listeners) {
            listener.run();
        }
        app.concurrent2.IoExecutor.execute(new app.support.InstabugBackgroundTask(8));
    }
}
