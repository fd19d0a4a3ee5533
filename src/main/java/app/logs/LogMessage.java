/*
 * Holds one log message with its level and timestamp and converts it to JSON in two shapes.
 * buildJson writes the message, the level when one is set, and the timestamp as log_message_date.
 * toJson2 returns just that object, while toJson also adds log_type and a second timestamp key.
 */
package app.logs;

import diagnostics3.InstabugErrorLogger;
import app.log2.LogEntry;
import app.logstore.JsonLoggable;
import app.util.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogMessage implements LogEntry, JsonLoggable {
    public String message;
    public LogLevel level;
    public long timestamp;

    @Override
    public final String getLogType() {
        return "IBG_LOG";
    }

    @Override
    public final JSONObject toJson2() {
        return buildJson();
    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject obj = buildJson();
            obj.put("log_type", getLogType());
            obj.put("timestamp", this.timestamp);
            return obj;
        } catch (JSONException e) {
            InstabugErrorLogger.logError(
                "Failed to parse Instabug Log to JSON:",
                "IBG-Core",
                e
            );
            // A failed put yields null rather than a partial object, so callers of toJson must
            // handle null.
            return null;
        }
    }

    public final JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("log_message", this.message);
            LogLevel lvl = this.level;
            if (lvl != null) {
                obj.put("log_message_level", lvl.toString());
            }
            obj.put("log_message_date", this.timestamp);
        } catch (JSONException e) {
            // buildJson logs the failure and still returns whatever fields were written before it.
            ErrorLogger.logError(
                "IBG-Core",
                "Error while parsing instabug logs",
                e
            );
        }
        return obj;
    }
}
