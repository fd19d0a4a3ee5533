package storage;

import java.util.List;

import model.SessionSyncStatus;

/** Queries on the v3 sessions. */
public interface SessionDao {
    SessionDao INSTANCE = SessionDataStore.INSTANCE;

    /** The stored sessions' rating-dialog detection data (JSON), of those that have it. */
    List getSessionsJsonData();

    /** The sessions with the status, oldest first, at most limit of them (null: no limit). */
    List getSessionsByStatus(SessionSyncStatus status, Integer limit);

    /** (id, status) pairs (lang.Pair2) of the sessions with any of the statuses. */
    List getSessionIdsByStatuses(SessionSyncStatus[] statuses);

    void removeByIds(List sessionIds);
}
