package sessions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import app.log2.CallbackResult;

public interface DataController {
    void saveSessions(List sessions);

    /**
     * Loads data for the given session ids, and callers must handle interruption, execution and
     * JSON failures.
     */
    Map loadSessionData(ArrayList ids) throws InterruptedException, ExecutionException, JSONException;

    CallbackResult getSession(String id);

    /** Drops the data kept for the given session ids (after they were synced or discarded). */
    default void dropSessionData(List sessionIds) {
    }
}
