package announcement;

/**
 * As used by its caller (AnnouncementManager.updateAnnouncements, on each sync): marks a synced
 * announcement as due to be shown again (its response's showLater, stored as shouldShowAgain),
 * for new announcements and for stored ones whose display mode (0) shows them on every sync.
 */
public final class AnnouncementTracker {
    private AnnouncementTracker() {
    }

    public static void markShown(Announcement announcement) {
        if (announcement != null && announcement.response != null) {
            announcement.response.showLater = true;
        }
    }
}
