package storage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The experiments each v3 session ran with, by session serial, kept for the session sync (in
 * memory for the process).
 */
public final class CacheStore implements DataStore, ExperimentDao {
    public static final CacheStore INSTANCE = new CacheStore();

    private final Map<Long, List> experimentsBySerial = new LinkedHashMap<>();

    private CacheStore() {
    }

    public synchronized void put(long sessionSerial, List experiments) {
        experimentsBySerial.put(sessionSerial, experiments);
    }

    public synchronized List get(long sessionSerial) {
        return experimentsBySerial.get(sessionSerial);
    }

    public synchronized void remove(List sessionSerials) {
        for (Object serial : sessionSerials) {
            experimentsBySerial.remove(serial);
        }
    }
}
