/*
 * Turns a session's experiments into a three-column row: the session serial, the flags serialized
 * as a JSON array string, and a count taken from the experiments' version field.
 */
package app.util;

import app.camera3.StateHolder;
import model.SessionExperiments;
import org.json.JSONArray;

/** A v3 session's experiments as a session_experiment_table row (read back by ExperimentJson). */
public final class PainterOwner {
    private PainterOwner() {
    }

    public static StateHolder toContentValues(SessionExperiments experiments) {
        StateHolder values = new StateHolder(8);
        values.putLong("session_serial", experiments.serial, true);
        values.putString("experiment_array", new JSONArray(experiments.flags).toString(), false);
        values.putInt("experiments_dropped_count", experiments.version, true);
        return values;
    }
}
