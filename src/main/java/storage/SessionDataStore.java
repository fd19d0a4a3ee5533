package storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import lang.Pair;
import lang.Pair2;
import model.SessionRecord;
import model.SessionSyncStatus;

/**
 * The v3 sessions of this process, kept in memory in the order they were stored (so by serial),
 * with their sync status.
 */
public final class SessionDataStore implements DataStore, SessionStore, SessionDao {
    public static final SessionDataStore INSTANCE = new SessionDataStore();

    private final LinkedHashMap<String, SessionRecord> sessions = new LinkedHashMap<>();

    private SessionDataStore() {
    }

    /** Stores the session, replacing one with the same id. */
    public synchronized void insert(SessionRecord session) {
        sessions.put(session.sessionId, session);
    }

    public synchronized SessionRecord get(String sessionId) {
        return sessions.get(sessionId);
    }

    /** (id, status) pairs (lang.Pair) of the sessions with any of the statuses. */
    public synchronized List queryByStatus(SessionSyncStatus[] statuses) {
        List<SessionSyncStatus> wanted = Arrays.asList(statuses);
        ArrayList result = new ArrayList();
        for (SessionRecord session : sessions.values()) {
            if (wanted.contains(session.syncStatus)) {
                result.add(new Pair(session.sessionId, session.syncStatus));
            }
        }
        return result;
    }

    /** Moves the listed sessions that have status from to status to. */
    public synchronized void updateStatus(SessionSyncStatus from, SessionSyncStatus to, List ids) {
        for (Object id : ids) {
            SessionRecord s = sessions.get(id);
            if (s != null && s.syncStatus == from) {
                sessions.put(s.sessionId, new SessionRecord(s.sessionSerial, s.sessionId, s.randomId, s.user,
                        s.device, s.stitchingState, s.v2SessionSent, s.stats, s.productionUsage, s.duration, to,
                        s.srEnabled, s.srEvaluated, s.ratingDialogDetection));
            }
        }
    }

    @Override
    public synchronized List getSessionsByStatus(SessionSyncStatus status, Integer limit) {
        ArrayList result = new ArrayList();
        for (SessionRecord session : sessions.values()) {
            if (limit != null && result.size() >= limit) {
                break;
            }
            if (session.syncStatus == status) {
                result.add(session);
            }
        }
        return result;
    }

    @Override
    public synchronized List getSessionIdsByStatuses(SessionSyncStatus[] statuses) {
        List<SessionSyncStatus> wanted = Arrays.asList(statuses);
        ArrayList result = new ArrayList();
        for (SessionRecord session : sessions.values()) {
            if (wanted.contains(session.syncStatus)) {
                result.add(new Pair2(session.sessionId, session.syncStatus));
            }
        }
        return result;
    }

    @Override
    public synchronized void removeByIds(List sessionIds) {
        for (Object id : sessionIds) {
            sessions.remove(id);
        }
    }
}
