package app.pending;

import java.util.ArrayList;

import announcement.Announcement;
import announcement.AnnouncementStorage;
import response.SurveyStatus;

/**
 * As used by its callers (app.chat.sync.Callback task 11, app.submit.ResponseSubmitter): the
 * stored announcements (announcement.AnnouncementStorage) whose response the user gave and that
 * still waits to be sent.
 */
public final class PendingResponses {
    private PendingResponses() {
    }

    /** The stored announcements whose response waits to be sent (status READY_TO_SEND). */
    public static ArrayList<Announcement> getAll() {
        ArrayList<Announcement> ready = new ArrayList<>();
        for (Announcement announcement : AnnouncementStorage.getAll()) {
            if (announcement.response != null && announcement.response.status == SurveyStatus.READY_TO_SEND) {
                ready.add(announcement);
            }
        }
        return ready;
    }
}
