package events2;

import java.util.List;

/** The SDK-events cache (events2.EventsRunnable): adds events' counts, or sets them. */
public interface EventStorage {
    /** Adds each event's count to its key's count (a new key gets a row). */
    void insertEvents(List events);

    /** Sets each event's key to the event's count. */
    void updateEvents(List events);
}
