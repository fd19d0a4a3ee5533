package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import app.data.SqlCursorResult;
import model.SessionExperiments;

/** The v3 sessions' experiments as stored (experiment_array: a JSON array of strings) and sent. */
public final class ExperimentJson {
    private ExperimentJson() {
    }

    /** The experiments of every row, by session serial; the cursor is closed. */
    public static Map fromCursor(SqlCursorResult cursor) throws JSONException {
        HashMap bySerial = new HashMap();
        try {
            while (cursor.delegate.moveToNext()) {
                long serial = CursorUtils.getLong(cursor, "session_serial");
                String text = CursorUtils.getString(cursor, "experiment_array");
                ArrayList experiments = new ArrayList();
                if (text != null) {
                    JSONArray array = new JSONArray(text);
                    for (int i = 0; i < array.length(); i++) {
                        experiments.add(array.getString(i));
                    }
                }
                int dropped = cursor.delegate.getInt(cursor.delegate.getColumnIndexOrThrow("experiments_dropped_count"));
                bySerial.put(serial, new SessionExperiments(serial, experiments, dropped));
            }
        } finally {
            cursor.close();
        }
        return bySerial;
    }

    /** The experiment strings as a JSON array text; null when there are none. */
    public static String toJsonString(SessionExperiments experiments) {
        if (experiments.flags == null || experiments.flags.isEmpty()) {
            return null;
        }
        return new JSONArray(experiments.flags).toString();
    }
}
