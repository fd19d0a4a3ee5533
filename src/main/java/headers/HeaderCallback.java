package headers;

import org.json.JSONObject;

import session.monitoring.AnalyticsBuilder;

/**
 * Takes a session's metadata JSON and reads the session's analytics from it.
 */
public interface HeaderCallback {
    void setJsonObject(JSONObject json);

    AnalyticsBuilder parseSessionLogs();
}
