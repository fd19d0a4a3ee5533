package app.primary;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's registry of session-linked features (ServiceFactory kind 0; callers: BackgroundAnrPlugin,
 * AnrStateAction). A feature (int id, 3 = ANR) registers with its session configs, moves between
 * states (updateState / unregister with its final state) and links the sessions it has data in.
 */
public final class PrimaryCache {
    /** State of a feature that is registered and has no pending data. */
    public static final int STATE_IDLE = 0;

    public static final class Entry {
        public final Object configs;
        public volatile int state = STATE_IDLE;
        public final Set linkedSessions = new HashSet();

        Entry(Object configs) {
            this.configs = configs;
        }
    }

    private final Map entries = new HashMap();

    public synchronized void register(int featureId, Object configs) {
        if (!entries.containsKey(featureId)) {
            entries.put(featureId, new Entry(configs));
        }
    }

    /** Removes the feature; its last state is given by the caller (kept for nothing else). */
    public synchronized void unregister(int featureId, int finalState) {
        entries.remove(featureId);
    }

    public synchronized void updateState(int featureId, int state) {
        Entry entry = (Entry) entries.get(featureId);
        if (entry != null) {
            entry.state = state;
        }
    }

    public synchronized void linkSession(int featureId, String sessionId) {
        Entry entry = (Entry) entries.get(featureId);
        if (entry != null && sessionId != null) {
            entry.linkedSessions.add(sessionId);
        }
    }

    public synchronized Entry get(int featureId) {
        return (Entry) entries.get(featureId);
    }
}
