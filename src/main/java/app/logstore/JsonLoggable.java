package app.logstore;

import org.json.JSONObject;

/** A log that gives its stored JSON form (app.logs.LogMessage: the line without its log type). */
public interface JsonLoggable {
    JSONObject toJson2();
}
