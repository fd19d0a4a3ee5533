/*
 * Contract for a log record that reports its type tag and serializes itself to JSON.
 */
package app.log2;

import org.json.JSONException;
import org.json.JSONObject;

public interface LogEntry {
    String getLogType();

    JSONObject toJson() throws JSONException;
}
