/*
 * Base for serializable timed events. buildJson gives each subclass's toJson the shared {"t":
 * timestamp, "v": value} object to extend, and timestamp stays 0 unless set.
 */
package telemetry.events;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimedEvent implements Serializable {
    public double timestamp;

    public abstract JSONObject toJson() throws JSONException;

    public final JSONObject buildJson(Object value) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("t", timestamp);
        object.put("v", value);
        return object;
    }
}
