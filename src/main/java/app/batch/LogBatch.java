package app.batch;

import org.json.JSONArray;

/** The logs read back from a batched log directory, collected into one JSON array. */
public final class LogBatch {
    public final JSONArray value;

    public LogBatch(JSONArray value) {
        this.value = value;
    }

    public LogBatch() {
        this(new JSONArray());
    }
}
