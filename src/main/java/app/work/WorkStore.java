package app.work;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The background work known to the app, by id.
 */
public class WorkStore {
    public final Map<String, WorkEvent> work = new LinkedHashMap<>();

    public synchronized void put(WorkEvent event) {
        work.put(event.workId, event);
    }

    public synchronized WorkEvent get(String workId) {
        return work.get(workId);
    }
}
