/*
 * Timed event whose string value is written under "v" next to its timestamp "t".
 */
package telemetry.events;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringEvent extends TimedEvent {
    public final String value;

    public StringEvent(String value) {
        this.value = value;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        return buildJson(value);
    }
}
