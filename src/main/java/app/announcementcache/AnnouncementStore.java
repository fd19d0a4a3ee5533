/*
 * Keeps the latest AnnouncementRecord for each id in a static, insertion-ordered map; save and get
 * synchronize on the class.
 */
package app.announcementcache;

import java.util.LinkedHashMap;
import java.util.Map;

import app.announcementmodel.AnnouncementRecord;

/** The submitted announcements by id (the latest record of each). */
public final class AnnouncementStore {
    private static final Map<Long, AnnouncementRecord> RECORDS = new LinkedHashMap<>();

    private AnnouncementStore() {
    }

    public static synchronized void save(AnnouncementRecord record) {
        // Saving an id again replaces its record but keeps the id's first position in the map's
        // order.
        RECORDS.put(record.id, record);
    }

    public static synchronized AnnouncementRecord get(long id) {
        // Returns null for an id that was never saved.
        return RECORDS.get(id);
    }
}
