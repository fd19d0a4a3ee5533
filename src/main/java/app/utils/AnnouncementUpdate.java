package app.utils;

import announcement.Announcement;
import announcement.AnnouncementStorage;
import app.util.ErrorLogger;

/**
 * As used by its caller (AnnouncementManager.updateAnnouncements): kind 0 rewrites the stored row
 * of an announcement fetched again whose read state (isSaved) or locale changed, keeping the
 * stored response (answer and show history) of the user.
 */
public final class AnnouncementUpdate implements Runnable {
    public final int kind;
    public final Announcement announcement;
    public final boolean readChanged;
    public final boolean localeChanged;

    public AnnouncementUpdate(int kind, Announcement announcement, boolean readChanged, boolean localeChanged) {
        this.kind = kind;
        this.announcement = announcement;
        this.readChanged = readChanged;
        this.localeChanged = localeChanged;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        Announcement stored = AnnouncementStorage.getById(announcement.id);
        if (stored != null && stored.response != null) {
            announcement.response = stored.response;
        }
        AnnouncementStorage.update(announcement);
        ErrorLogger.debug("IBG-Surveys", "announcement " + announcement.id + " updated (read changed: "
                + readChanged + ", locale changed: " + localeChanged + ")");
    }
}
