package app.announcementmanager;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the announcements screens in step: update() tells every listener the stored answers changed. */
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
    }
}
